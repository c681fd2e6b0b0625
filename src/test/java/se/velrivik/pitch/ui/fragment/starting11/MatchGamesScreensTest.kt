package se.velrivik.pitch.ui.fragment.starting11

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.handlers.ActionMatchToSeasonLeaderboards
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.databinding.SeasonLeaderboardsBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.texts
import se.velrivik.pitch.tap
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class MatchGamesScreensTest {

    // From the match centre, the Starting 11 leaderboard (the club comments' leaderboards click), the score
    // prediction (the match's share event) and Starting 11 open with the directions the code navigates with; the
    // leaderboard lists the stand-in's participant. Starting 11 opens first, by a tap on the club tab's Starting 11 entry
    // (then DreamTeamConfirmHandler) for a signed-in user with no lineup yet: back on the match, the entry waits for
    // the next poll's tournament answer (the match view's start clears starting11Active).
    @Test
    fun leaderboardsPredictionAndStarting11OpenFromTheMatchCentre() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val intent = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentByTag("main")
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }
        idleUntil { (shown() as? MatchFragment)?.viewModel?.match?.value != null }
        val match = shown() as MatchFragment

        // The socket's starting11 push finds no lineup of this user: a Starting 11 not completed, whose entry the club
        // tab shows; its tap opens Starting 11 for a premium user (the test alone makes the user one).
        idleUntil { match.viewModel.starting11.value != null }
        awaitStarting11Entry(activity)
        assertTrue(CurrentUser.isConfirmed() && match.viewModel.starting11.value?.completed == false)
        CurrentUser.update(CurrentUser.getCurrentUser()!!.copy(canAccessPremiumContent = true))
        tap(starting11Entry(activity)!!)
        idleUntil { shown() is Starting11Fragment && shown()?.view != null }
        assertTrue(shown() is Starting11Fragment && shown()?.view != null)

        activity.navController.popBackStack()
        idleUntil { shown() is MatchFragment }
        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        idleUntil { shown() is SeasonLeaderboardsFragment && texts(shown()?.view).any { "Alex Berg" in it } }
        assertTrue(shown() is SeasonLeaderboardsFragment && texts(shown()?.view).any { "Alex Berg" in it })

        activity.navController.popBackStack()
        idleUntil { shown() is MatchFragment }
        assertTrue("${activity.navController.currentDestination} ${shown()}", shown() is MatchFragment)
        (shown() as MatchFragment).viewModel.shareEvent.postValue(Unit)
        idleUntil { shown() is PredictScoreFragment && shown()?.view != null }
        assertTrue(shown() is PredictScoreFragment && shown()?.view != null)
    }

    // The season leaderboard's Starting 11 tab shows the signed-in user's rank (the backend's user rank: position and
    // points) in its footer.
    @Test
    fun seasonLeaderboardShowsTheUsersRank() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.matchDetails }
        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        fun board() = activity.supportFragmentManager.findFragmentByTag("main")
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed } as? SeasonLeaderboardsFragment
        idleUntil { board()?.leaderboardViewModel?.userRank?.value != null }

        val rank = board()!!.leaderboardViewModel.userRank.value!!
        assertEquals(1, rank.position)
        val footer = (board()!!.binding as SeasonLeaderboardsBinding).tableFooter.root
        idleUntil { texts(footer).containsAll(listOf("1", "12")) }
        assertTrue(texts(footer).toString(), texts(footer).containsAll(listOf("1", "12")))
    }

    // The footer's monogram shows the signed-in user's initials (Alex Berg): the first letters of the first and last name.
    @Test
    fun seasonLeaderboardShowsTheUsersInitials() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.matchDetails }
        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        fun footer() = (activity.supportFragmentManager.findFragmentByTag("main")?.childFragmentManager?.fragments
            ?.lastOrNull { it.isResumed } as? SeasonLeaderboardsFragment)?.let { (it.binding as SeasonLeaderboardsBinding).tableFooter.root }
        idleUntil { footer()?.let { "12" in texts(it) } == true }
        assertTrue(texts(footer()).toString(), "AB" in texts(footer()))
    }
}
