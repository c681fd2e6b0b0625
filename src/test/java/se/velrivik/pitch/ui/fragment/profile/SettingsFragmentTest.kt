package se.velrivik.pitch.ui.fragment.profile

import android.content.DialogInterface
import android.content.Intent
import com.ajansnaber.goztepe.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.tap
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.ProdConfig
import se.velrivik.pitch.shownScreen

@RunWith(ContentProvidersTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun settingsListTheRowsAndLogOutEndsTheSession() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val signedIn = CurrentUser.getCurrentUser()!!
        val session = app.component.teamState.authenticator.peekStoredToken()
        val activity = openTheSettings()
        fun settings() = activity.shownScreen() as? SettingsFragment
        idleUntil { !settings()?.settings?.value.isNullOrEmpty() }

        val rows = settings()!!.settings.value!!
        assertTrue(rows.any { it is Setting.EditProfile })
        // The log-out row is the fragment's own (its layout binds it below the list), not one of the list's rows.
        tapSettingsRow(activity, R.string.logout)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The log-out ends the backend session, forgets the user and refreshes it (CurrentUser.refreshUser): with
        // no session left the app registers a guest, so the current user is soon a guest, not null
        idleUntil { CurrentUser.getCurrentUser()?.id != signedIn.id }

        assertNotEquals(signedIn.id, CurrentUser.getCurrentUser()?.id)
        assertTrue(CurrentUser.isGuest())
        val me = URL("${ProdConfig.baseUrl}user/me").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer $session")
        assertEquals(401, me.responseCode)
    }
}
