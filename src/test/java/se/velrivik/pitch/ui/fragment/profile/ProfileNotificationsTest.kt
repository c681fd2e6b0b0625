/*
 * Checks that a mute chosen from the profile's bell reaches the backend and shows as the
 * notifications section on a newly opened profile. The backend user's mute flag, the local
 * notification preference and CurrentUser are shared with other tests, so unmute resets all three
 * before the test and again in a finally block. openProfile starts a new activity each time and
 * waits for its sections to load.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.appcompat.app.AlertDialog
import app.databinding.ProfileFragmentBinding3
import app.preferences.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ProfileNotificationsTest {

    // A mute picked from the profile's bell is kept on the backend, and the reopened profile (which reloads the
    // user) lists the muted notifications' section.
    @Test
    fun muteFromTheProfileIsShownWhenReopened() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val api = app.component.teamState.api
        // Clears the backend mute, turns local notifications back on and reloads CurrentUser from
        // the backend, so the next profile starts unmuted.
        fun unmute() {
            api.muteNotifications(MuteNotificationsRequest(false, null, false)).blockingAwait()
            AppPreferences.getInstance(app).areUserNotificationsEnabled.value = true
            CurrentUser.update(api.getCurrentUser().blockingGet())
        }
        // A mute left by an earlier run would otherwise fail the first assertion.
        unmute()
        try {
            var profile = openProfile()
            assertFalse(profile.sections.value!!.contains(ProfileFragment.Section.NotificationsSection))
            (profile.binding as ProfileFragmentBinding3).notificationButton.performClick()
            // Clicks the first list item of the dialog the bell opened.
            shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(0)
            // The mute is saved asynchronously, so the backend is polled until it reports it.
            idleUntil { api.getCurrentUser().blockingGet().notificationsMuted }
            assertTrue(api.getCurrentUser().blockingGet().notificationsMuted)

            profile = openProfile()
            idleUntil { profile.sections.value!!.contains(ProfileFragment.Section.NotificationsSection) }
            assertTrue(profile.sections.value!!.contains(ProfileFragment.Section.NotificationsSection))
        } finally {
            // This runs even when an assertion fails.
            unmute()
        }
    }

    private fun openProfile(): ProfileFragment {
        val activity = startOnTheProfile()
        fun shown() = activity.shownScreen() as? ProfileFragment
        // Waits until sections is neither null nor empty, so the caller can read sections.value!!
        // safely.
        idleUntil { shown()?.sections?.value.isNullOrEmpty() == false }
        return shown()!!
    }
}
