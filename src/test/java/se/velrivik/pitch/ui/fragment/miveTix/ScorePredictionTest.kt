package se.velrivik.pitch.ui.fragment.miveTix

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.comments.ClubCommentsFragment
import app.databinding.MiveTixConfirmedBinding
import app.databinding.MiveTixProfileBinding
import app.databinding.PredictScoreBinding
import app.databinding.RecyclerBinding
import app.databinding.ScorePredictionBinding
import app.databinding.ScorePredictionBinding2
import mivetix.ScoreValueListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.miveTix.ConfirmScoreBody
import se.velrivik.pitch.model.entities.miveTix.ScorePredictionShare
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startFromNotification
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.TeamConfig
import com.ajansnaber.goztepe.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ScorePredictionTest {

    // The club channel plays the score predictor for the club's team, and the signed-in user has no prediction for
    // match 1 yet: the match centre's club feed ends with the prediction card. Its predict button opens the score
    // prediction, where the user picks 2 for the home side, 0 for the away side and confirms: the backend keeps the
    // prediction and the match's card shows it.
    @Test
    fun aScorePickedFromTheMatchCardIsConfirmedAndShownOnTheMatch() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentByTag("main")
            ?.childFragmentManager?.fragments?.lastOrNull { it.isResumed }
        fun card(): ScorePredictionBinding2? {
            val comments = (shown() as? MatchFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<ClubCommentsFragment>()?.firstOrNull()?.takeIf { it.view != null } ?: return null
            val list = (comments.binding as RecyclerBinding).recyclerView
            list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
            return bindings(list).filterIsInstance<ScorePredictionBinding2>().firstOrNull()
        }
        idleUntil { card()?.awayButton?.isShown == true }
        card()!!.awayButton.performClick()

        idleUntil { (shown() as? PredictScoreFragment)?.view != null }
        val predict = shown() as PredictScoreFragment
        val binding = predict.binding as PredictScoreBinding
        binding.homeScore.performClick()
        ScoreValueListener(predict).onValueChange(binding.scorePicker, 0, 2)
        binding.awayScore.performClick()
        idleUntil { binding.saveButton.isEnabled }
        binding.saveButton.performClick()

        fun shownPrediction() = (shown() as? MatchFragment)?.viewModel?.prediction?.value
        idleUntil { shownPrediction()?.isAnswered == true && card()?.homeButton?.isShown == true }
        assertEquals(listOf(2, 0), shownPrediction()?.let { listOf(it.firstTeamScore, it.secondTeamScore) })
        assertTrue(card()?.homeButton?.isShown == true)
        val kept = predict.predictionViewModel.repository.forzaApiV5.getScorePrediction(1L, "1").blockingGet().toScorePrediction()
        assertEquals(listOf(2, 0), listOf(kept.firstTeamScore, kept.secondTeamScore))
    }

    // The profile's score predictor section (the club plays it) opens the season leaderboards on the score
    // predictor tab, which lists the stand-in's leader.
    @Test
    @Config(qualifiers = "h2000dp") // the profile's sections above this one (banner, vouchers, shelf) fill a phone's height
    fun theProfilesScorePredictorSectionOpensItsLeaderboard() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.profile)
        fun section() = (activity.shownScreen() as? ProfileFragment)?.view?.let { bindings(it) }
            ?.filterIsInstance<MiveTixProfileBinding>()?.firstOrNull()
        idleUntil { section()?.dividerView?.isShown == true }
        section()!!.dividerView.performClick()

        fun leaderboards() = activity.shownScreen() as? SeasonLeaderboardsFragment
        idleUntil { leaderboards()?.view?.let { texts(it) }?.any { "Alex Berg" in it } == true }
        assertEquals(SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR, leaderboards()?.leaderboardViewModel?.selectedTab?.value)
        assertTrue(texts(leaderboards()!!.requireView()).any { "Alex Berg" in it })
    }

    // A shared score prediction's link (ScorePredictionShare: the match and the sharer's id), opened by a friend,
    // shows the sharer's prediction as the stand-in keeps it, titled as a friend's (UserPredictFragment).
    @Test
    fun aSharedPredictionLinkOpensTheSharersPrediction() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication, "admin@example.org")
        val api = app.subcomponent.formatter.forzaApiV5
        api.submitScorePrediction(2L, ConfirmScoreBody(3, 1)).blockingGet()
        val sharer = CurrentUser.getCurrentUser()!!.id.toString()
        val kept = api.getScorePrediction(2L, sharer).blockingGet().toScorePrediction()
        signInAsEmailUser(app)
        val link = "clubapp://" + ScorePredictionShare(2L, TeamConfig.apiVariant(), sharer).deeplinkPath
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setData(Uri.parse(link))).setup().get()
        fun shownBinding() = (activity.shownScreen() as? UserPredictFragment)?.takeIf { it.view != null }?.binding as? ScorePredictionBinding
        idleUntil { shownBinding()?.titleView?.text?.toString() == kept.firstTeamScoreDisplay }

        val binding = shownBinding()!!
        assertEquals(listOf(kept.firstTeamScoreDisplay, kept.secondTeamScoreDisplay), listOf(binding.titleView.text.toString(), binding.subtitleView.text.toString()))
        assertEquals(app.getString(R.string.your_friend_s_score_prediction), binding.scoreTitle.text.toString())
    }

    // A score predictor results notification's link (NavigationNotificationHandler: the resource id and the user's
    // position change) opens the revealed dialog with that change; its button opens the season leaderboards on the
    // score predictor tab.
    @Test
    fun resultsRevealedNotificationOpensTheRevealedDialog() {
        val activity = startFromNotification(mapOf(
            "event_type" to "score_predictor_results_revealed", "resource_id" to "1", "position_delta" to "3"
        ))
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("main")?.childFragmentManager?.fragments
            ?.filterIsInstance<MiveTixConfirmedDialogFragment>()?.firstOrNull()?.dialog

        idleUntil { dialog()?.isShowing == true }
        assertEquals(R.id.score_predict_revealed, activity.navController.currentDestination?.id)
        assertEquals(3L, activity.navController.currentBackStackEntry?.arguments?.getLong("positionDelta"))
        assertTrue(dialog()?.isShowing == true)

        bindings(dialog()!!.window!!.decorView).filterIsInstance<MiveTixConfirmedBinding>().single().confirmButton.performClick()
        fun leaderboards() = activity.shownScreen() as? SeasonLeaderboardsFragment
        idleUntil { leaderboards()?.view?.let { texts(it) }?.any { "Alex Berg" in it } == true }
        assertEquals(SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR, leaderboards()?.leaderboardViewModel?.selectedTab?.value)
    }
}
