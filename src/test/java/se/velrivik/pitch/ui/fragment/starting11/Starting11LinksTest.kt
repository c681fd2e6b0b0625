package se.velrivik.pitch.ui.fragment.starting11

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.starting11.Starting11BottomSheet
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.tap
import se.velrivik.pitch.model.entities.starting11.Starting11Share
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startFromNotification
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.TeamConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class Starting11LinksTest {

    // A Starting 11 leaderboard notification's link (NavigationNotificationHandler: the match and the user's
    // position change) opens the match centre, which opens the lineup-confirmed dialog with that change.
    @Test
    fun leaderboardNotificationOpensTheLineupConfirmedDialog() {
        val activity = startFromNotification(mapOf(
            "event_type" to "starting11_leaderboard_position_update", "resource_id" to "1", "position_delta" to "3"
        ))

        idleUntil { activity.navController.currentDestination?.id == R.id.s11_lineup_confirmed_dialog }
        assertEquals(R.id.s11_lineup_confirmed_dialog, activity.navController.currentDestination?.id)
        assertEquals(3L, activity.navController.currentBackStackEntry?.arguments?.getLong("positionDelta"))
        assertEquals(R.id.matchDetails, activity.navController.previousBackStackEntry?.destination?.id)
    }

    // A shared Starting 11's link (Starting11Share: the match and the friend's id) opens the match centre on the
    // friend's lineup: the Starting 11 card's tap opens the friend's lineup where the lineup is complete, else the
    // shared Starting 11 sheet.
    @Test
    fun sharedStarting11LinkOpensTheFriendsLineupOrTheSharedSheet() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val link = "clubapp://" + Starting11Share(1L, TeamConfig.apiVariant(), "2").deeplinkPath
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentByTag("main")
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }
        idleUntil { (shown() as? MatchFragment)?.viewModel?.starting11?.value != null }
        awaitStarting11Entry(activity)
        val match = shown() as MatchFragment
        assertEquals("2", match.args.userId)

        val completed = match.viewModel.starting11.value!!.completed
        // the club tab's Starting 11 entry, tapped by a premium user (the test alone makes the user one)
        CurrentUser.update(CurrentUser.getCurrentUser()!!.copy(canAccessPremiumContent = true))
        tap(starting11Entry(activity)!!)
        if (completed) {
            idleUntil { activity.navController.currentDestination?.id == R.id.s11_your_lineup_fragment }
            assertEquals(R.id.s11_your_lineup_fragment, activity.navController.currentDestination?.id)
            assertEquals("2", activity.navController.currentBackStackEntry?.arguments?.getString("userId"))
        } else {
            fun sheet() = match.parentFragmentManager.findFragmentByTag("s11_shared_bottom_sheet")
            idleUntil { sheet() is Starting11BottomSheet }
            assertTrue("${sheet()}", sheet() is Starting11BottomSheet)
        }
    }
}
