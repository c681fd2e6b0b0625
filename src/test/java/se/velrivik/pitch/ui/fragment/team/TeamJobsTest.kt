package se.velrivik.pitch.ui.fragment.team

import org.junit.Assert.assertTrue
import app.databinding.MatchBinding
import app.databinding.MatchCommentsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.fragment.MatchFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TeamJobsTest {

    // The team page's "View all fixtures" lists the stand-in's matches; a tap on the card of Club - Rivals opens that
    // match's centre.
    @Test
    fun aFixtureCardOpensItsMatch() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View all fixtures" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View all fixtures")
        // A fixture row (MatchCommentsBinding) holds its match card (the included MatchCardBinding2) above its comments.
        fun rivals() = (activity.shownScreen() as? FixturesResultsFragment)?.view?.let { bindings(it) }
            ?.filterIsInstance<MatchCommentsBinding>()?.firstOrNull { texts(it.root).any { t -> "Rivals" in t } }
        idleUntil { rivals() != null }
        tap(rivals()!!.inputBar.card)

        idleUntil { (activity.shownScreen() as? MatchFragment)?.viewModel?.match?.value != null }
        val match = activity.shownScreen() as MatchFragment
        assertEquals(1L, match.args.matchId)
        idleUntil { (match.binding as MatchBinding).awayName.text.toString() == "Rivals" }
        assertEquals("Rivals", (match.binding as MatchBinding).awayName.text.toString())
    }

    // Back from a match opened from "View all fixtures" the fixtures' view is made again (the fixtures stay on the back
    // stack): their rows live with the view shown.
    @Test
    fun backFromAMatchTheFixturesRowsLiveWithTheViewShown() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View all fixtures" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View all fixtures")
        idleUntil { (activity.shownScreen() as? FixturesResultsFragment)?.view?.let { bindings(it) }?.any { it is MatchCommentsBinding } == true }
        val fixtures = activity.shownScreen() as FixturesResultsFragment
        tap(bindings(fixtures.view).filterIsInstance<MatchCommentsBinding>().first { texts(it.root).any { t -> "Rivals" in t } }.inputBar.card)
        idleUntil { activity.shownScreen() is MatchFragment && fixtures.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { bindings(fixtures.view).any { it is MatchCommentsBinding } }

        val rows = bindings(fixtures.view).mapNotNull { it.lifecycleOwner }
        assertTrue(rows.toString(), rows.size > 1 && rows.all { it === fixtures.viewLifecycleOwner })
    }
}
