package se.velrivik.pitch.ui.fragment.starting11

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.handlers.ActionMatchToSeasonLeaderboards
import app.ui.handlers.MatchToStarting11Action
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class MatchGamesScreensTest {
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // From the match centre, the Starting 11 leaderboard (the club comments' leaderboards click), the score
    // prediction (the match's share event) and Starting 11 (the dream team's unconfirmed branch) open with
    // the directions the code navigates with; the leaderboard lists the stand-in's participant.
    @Test
    fun leaderboardsPredictionAndStarting11OpenFromTheMatchCentre() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentByTag("main")
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }
        idleUntil { (shown() as? MatchFragment)?.viewModel?.match?.value != null }
        val match = shown() as MatchFragment

        activity.navController.navigate(ActionMatchToSeasonLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11))
        idleUntil { shown() is SeasonLeaderboardsFragment && texts(shown()?.view).any { "Alex Berg" in it } }
        assertTrue(shown() is SeasonLeaderboardsFragment && texts(shown()?.view).any { "Alex Berg" in it })

        activity.navController.popBackStack()
        idleUntil { shown() is MatchFragment }
        assertTrue("${activity.navController.currentDestination} ${shown()}", shown() is MatchFragment)
        (shown() as MatchFragment).viewModel.shareEvent.postValue(Unit)
        idleUntil { shown() is PredictScoreFragment && shown()?.view != null }
        assertTrue(shown() is PredictScoreFragment && shown()?.view != null)

        activity.navController.popBackStack()
        idleUntil { shown() is MatchFragment }
        activity.navController.navigate(MatchToStarting11Action(match.args.matchId, match.args.apiVariant))
        idleUntil { shown() is Starting11Fragment && shown()?.view != null }
        assertTrue(shown() is Starting11Fragment && shown()?.view != null)
    }
}
