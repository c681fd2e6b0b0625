package se.velrivik.pitch.ui.fragment.team

import app.databinding.MatchBinding
import app.team.binding.TeamToBasketballTablesDirections
import se.velrivik.pitch.model.entities.team.PlayerGender
import app.databinding.MatchCommentsBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.fragment.BasketballTablesFragment
import se.velrivik.pitch.ui.fragment.MatchFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TeamJobsTest {

    // The team page's fixtures and results (its action to them) list the stand-in's matches; a tap on the card of
    // Club - Rivals opens that match's centre.
    @Test
    fun aFixtureCardOpensItsMatch() {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.team)
        idleUntil { activity.shownScreen() is TeamsFragment }
        activity.navController.navigate(R.id.action_team_to_fixturesResults)
        // A fixture row (MatchCommentsBinding) holds its match card (the included MatchCardBinding2) above its comments.
        fun rivals() = (activity.shownScreen() as? FixturesResultsFragment)?.view?.let { bindings(it) }
            ?.filterIsInstance<MatchCommentsBinding>()?.firstOrNull { texts(it.root).any { t -> "Rivals" in t } }
        idleUntil { rivals() != null }
        rivals()!!.inputBar.card.performClick()

        idleUntil { (activity.shownScreen() as? MatchFragment)?.viewModel?.match?.value != null }
        val match = activity.shownScreen() as MatchFragment
        assertEquals(1L, match.args.matchId)
        idleUntil { (match.binding as MatchBinding).awayName.text.toString() == "Rivals" }
        assertEquals("Rivals", (match.binding as MatchBinding).awayName.text.toString())
    }

    // The team page's basketball fixtures and results list the basketball games, and its basketball table the
    // stand-in's ranking.
    @Test
    fun basketballFixturesAndTableListTheStandInsGames() {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.team)
        idleUntil { activity.shownScreen() is TeamsFragment }
        activity.navController.navigate(R.id.action_team_to_basketballFixturesResults)
        idleUntil { (activity.shownScreen() as? BasketballFixturesResultsFragment)?.view?.let { texts(it) }?.any { "Rivals Basket" in it } == true }
        assertTrue("${activity.shownScreen()} ${texts(activity.shownScreen()?.view)} ${bindings(activity.shownScreen()?.view).map { it.javaClass.simpleName }}", texts(activity.shownScreen()!!.requireView()).any { "Rivals Basket" in it })

        activity.navController.popBackStack()
        idleUntil { activity.navController.currentDestination?.id == R.id.team }
        activity.navController.navigate(TeamToBasketballTablesDirections(PlayerGender.MAN))
        idleUntil { (activity.shownScreen() as? BasketballTablesFragment)?.view?.let { texts(it) }?.any { "Rivals Basket" in it } == true }
        assertTrue("${activity.shownScreen()} ${texts(activity.shownScreen()?.view)}", texts(activity.shownScreen()!!.requireView()).let { t -> t.any { "Club Basket" in it } && t.any { "Rivals Basket" in it } })
    }
}
