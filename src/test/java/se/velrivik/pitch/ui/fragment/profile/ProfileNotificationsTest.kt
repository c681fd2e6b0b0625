package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationBellBinding
import app.databinding.ProfileFragmentBinding
import app.databinding.ProfileFragmentBinding3
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ProfileNotificationsTest {

    // The profile's notification settings: its bell lists the mute options, picking one mutes on the backend
    // (the stand-in keeps it on the user), and the reopened profile shows the muted notifications' section.
    @Test
    fun muteFromTheProfileIsKeptAndShownWhenReopened() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val api = app.component.teamState.api
        fun mutedOnBackend() = api.getCurrentUser().blockingGet().notificationsMuted
        // starts unmuted, whatever an earlier test left
        api.muteNotifications(MuteNotificationsRequest(false, null, false)).blockingAwait()
        AppPreferences.getInstance(app).areUserNotificationsEnabled.value = true
        CurrentUser.update(api.getCurrentUser().blockingGet())

        var activity = openProfile()
        assertFalse(profile(activity)!!.sections.value!!.contains(ProfileFragment.Section.NotificationsSection))
        (profile(activity)!!.binding as ProfileFragmentBinding3).notificationButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(MuteNotificationOptions.values().map { app.getString(it.titleResId) },
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        shadowOf(list).performItemClick(0)
        idleUntil { mutedOnBackend() }
        assertTrue(mutedOnBackend())

        activity = openProfile()
        idleUntil { profile(activity)?.sections?.value?.contains(ProfileFragment.Section.NotificationsSection) == true }
        assertTrue(profile(activity)!!.sections.value!!.contains(ProfileFragment.Section.NotificationsSection))
        // gives the stand-in's user back unmuted
        api.muteNotifications(MuteNotificationsRequest(false, null, false)).blockingAwait()
        AppPreferences.getInstance(app).areUserNotificationsEnabled.value = true
    }

    private fun openProfile(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { profile(activity)?.sections?.value.isNullOrEmpty() == false }
        return activity
    }

    private fun profile(activity: MainActivity) = (activity.supportFragmentManager.findFragmentByTag("main") as? NavHostFragment)
        ?.childFragmentManager?.primaryNavigationFragment as? ProfileFragment
}
