package se.velrivik.pitch.ui.fragment

import app.comments.ClubCommentsFragment
import app.databinding.ManOfTheMatchAnswerBinding
import app.databinding.RecyclerBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startFromNotification
import java.util.concurrent.TimeUnit

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
// a tall screen: the club tab draws the man of the match's row below the poll card (the tab doesn't scroll to it)
@RunWith(ContentProvidersTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class ManOfTheMatchLinkTest {

    // A man of the match poll's notification (NavigationNotificationHandler: MAN_OF_THE_MATCH, the match and the poll)
    // opens the match centre on the club tab, which scrolls to that man of the match: the stand-in's question 5 on
    // match 2, revealed with Sam Holm's share.
    @Test
    fun manOfTheMatchNotificationOpensTheMatchCentreOnThatManOfTheMatch() {
        val activity = startFromNotification(mapOf(
            "event_type" to "man_of_the_match", "resource_type" to "polls", "resource_id" to "2", "poll_id" to "5"
        ))
        fun result() = (activity.shownScreen() as? MatchFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ClubCommentsFragment>()?.firstOrNull()?.takeIf { it.view != null }
            ?.let { bindings((it.binding as RecyclerBinding).recyclerView) }
            ?.filterIsInstance<ManOfTheMatchAnswerBinding>()?.firstOrNull { it.revealedContainer.isShown }
        // The club tab scrolls to the man of the match a second after its list is filled
        idleUntil { result() != null || false.also { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }

        assertEquals(R.id.matchDetails, activity.navController.currentDestination?.id)
        val match = activity.shownScreen() as MatchFragment
        assertEquals(2L to 5L, match.args.matchId to match.args.pollId)
        assertEquals(5L, match.viewModel.selectedManOfTheMatchId)
        assertEquals("Sam Holm", result()!!.valueView.text.toString())
    }
}
