package se.velrivik.pitch.ui.fragment.profile

import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

@RunWith(ContentProvidersTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun settingsListTheRowsAndLogOutEndsTheSession() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        idleUntil { CurrentUser.getCurrentUser()?.firstName == "Alex" }
        activity.navController.navigate(R.id.settings)
        fun settings() = (activity.supportFragmentManager.findFragmentByTag("main") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? SettingsFragment
        idleUntil { !settings()?.settings?.value.isNullOrEmpty() }

        val rows = settings()!!.settings.value!!
        assertTrue(rows.any { it is Setting.EditProfile })
        // The log-out row is the fragment's own (its layout binds it in the toolbar), not one of the list's rows.
        val logout = settings()!!.logout
        logout.onClick(logout)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { CurrentUser.getCurrentUser() == null }

        assertNull(CurrentUser.getCurrentUser())
    }
}
