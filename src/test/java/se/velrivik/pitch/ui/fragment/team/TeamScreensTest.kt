package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.bindings
import android.os.Looper
import app.team.binding.GenderTabFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.shownText
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.BasketballTablesFragment
import se.velrivik.pitch.ui.fragment.TablesFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TeamScreensTest {

    /** The main looper runs out of work: no row rebinds without end. */
    private fun assertTheLooperIdles() {
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    private fun MainActivity.screenTexts() = texts(shownScreen()?.view)

    // From the start's tab "Team", the football page lays out its rows: the stand-in's match card, its table's rows
    // and its players.
    @Test
    fun theFootballPageShowsTheMatchCardTableAndPlayers() {
        val activity = openTheTeamPage()
        var seen = emptySet<String>()
        idleUntil { activity.footballRows()?.let { seen = seenTexts(it) }; "Sam Holm" in seen.joinToString() }
        val all = seen.joinToString("|")
        assertTrue(all, "Club" in all && "Rivals" in all && "League" in all && "Sam Holm" in all && "View whole squad" in all)
        assertTheLooperIdles()
    }

    // The football page's "View all fixtures" opens the fixtures and results, which list the club's matches.
    @Test
    fun viewAllFixturesOpensTheFixturesAndResults() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View all fixtures" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View all fixtures")
        var seen = emptySet<String>()
        idleUntil { activity.shownScreen() is FixturesResultsFragment && listTexts(activity.shownScreen()?.view).also { seen = it }.let { t -> t.any { "Rivals" in it } && t.any { "Harbour" in it } } }
        assertTrue("${activity.shownScreen()} $seen", activity.shownScreen() is FixturesResultsFragment && seen.any { "Rivals" in it } && seen.any { "Harbour" in it })
    }

    // The football page's "View all tables" opens the league table with the club and its rivals, their names shown
    // whole beside the numbers on a 320dp-wide phone (the test's screen).
    @Test
    fun viewAllTablesOpensTheLeagueTable() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View all tables" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View all tables")
        idleUntil { activity.shownScreen() is TablesFragment && activity.screenTexts().any { "Rivals" in it } }
        assertTrue("${activity.shownScreen()} ${activity.screenTexts()}", activity.shownScreen() is TablesFragment &&
            activity.screenTexts().let { t -> t.any { "Club" in it } && t.any { "Rivals" in it } })
        val names = listOf("Club", "Rivals").map { shownText(activity.shownScreen()?.view, it) }
        assertTrue(names.map { "'${it?.text}' ${it?.width}px" }.toString(), names.all { it != null && it.width >= it.paint.measureText(it.text.toString()) })
    }

    // The tab "Basketball" shows the basketball page; its "View all fixtures" lists the stand-in's basketball games
    // and its "View all tables" their ranking.
    @Test
    fun theBasketballPageOpensItsFixturesAndTable() {
        val activity = openTheTeamPage()
        activity.tapSportTab("Basketball")
        idleUntil { onScreen(activity.basketballRows()) && activity.basketballRows()?.let { "View all tables" in seenTexts(it) } == true }
        assertTrue(activity.basketballRows()?.let { seenTexts(it) }.toString(), activity.basketballRows()!!.let { seenTexts(it) }.any { "Rivals Basket" in it })
        assertTheLooperIdles()

        tapRowText(activity.basketballRows()!!, "View all fixtures")
        var games = emptySet<String>()
        idleUntil { activity.shownScreen() is BasketballFixturesResultsFragment && listTexts(activity.shownScreen()?.view).also { games = it }.let { t -> t.any { "Rivals Basket" in it } && t.any { "Harbour Basket" in it } } }
        assertTrue("${activity.shownScreen()} $games", activity.shownScreen() is BasketballFixturesResultsFragment &&
            games.any { "Rivals Basket" in it } && games.any { "Harbour Basket" in it })

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.basketballRows()?.let { "View all tables" in seenTexts(it) } == true }
        tapRowText(activity.basketballRows()!!, "View all tables")
        idleUntil { activity.shownScreen() is BasketballTablesFragment && activity.screenTexts().any { "Rivals Basket" in it } }
        assertTrue("${activity.shownScreen()} ${activity.screenTexts()}", activity.shownScreen() is BasketballTablesFragment &&
            activity.screenTexts().let { t -> t.any { "Club Basket" in it } && t.any { "Rivals Basket" in it } })
    }

    // The league table's and the basketball table's views are made again when a screen opened over them is left by a
    // back press (each stays on the back stack): their rows live with the view shown.
    @Test
    fun backOnTheTablesTheirRowsLiveWithTheViewShown() {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View all tables" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View all tables")
        idleUntil { activity.shownScreen() is TablesFragment && activity.screenTexts().any { "Rivals" in it } }
        val tables = activity.shownScreen()!!
        activity.leaveAndComeBackTo(tables) { activity.shownScreen() === tables && activity.screenTexts().any { "Rivals" in it } }
        fun live(screen: androidx.fragment.app.Fragment) = bindings(screen.view).mapNotNull { it.lifecycleOwner }.all { it === screen.viewLifecycleOwner }
        val tablesLive = live(tables)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.shownScreen() is TeamsFragment && activity.teamPage()?.view != null }
        activity.tapSportTab("Basketball")
        idleUntil { onScreen(activity.basketballRows()) && activity.basketballRows()?.let { "View all tables" in seenTexts(it) } == true }
        tapRowText(activity.basketballRows()!!, "View all tables")
        idleUntil { activity.shownScreen() is BasketballTablesFragment && activity.screenTexts().any { "Rivals Basket" in it } }
        val basketball = activity.shownScreen()!!
        activity.leaveAndComeBackTo(basketball) { activity.shownScreen() === basketball && activity.screenTexts().any { "Rivals Basket" in it } }

        assertTrue("tables $tablesLive, basketball ${live(basketball)}", tablesLive && live(basketball))
    }

    // The tab "Volleyball" shows the volleyball page: the club's squad and technical squad.
    @Test
    fun theVolleyballPageShowsItsSquad() {
        val activity = openTheTeamPage()
        activity.tapSportTab("Volleyball")
        var seen = emptySet<String>()
        idleUntil { onScreen(activity.volleyballRows()) && activity.volleyballRows()?.let { seen = seenTexts(it) } != null && "Per Ask" in seen.joinToString() }
        val all = seen.joinToString("|")
        assertTrue(all, "Squad" in all && "Nils Ek" in all && "Technical squad" in all && "Per Ask" in all)
        assertTheLooperIdles()
    }

    // The volleyball page's view is made again when a screen opened from the team page is left by a back press (the
    // page stays in the pager): its squad still follows the gender tab picked then (its row bindings live with the
    // view shown).
    @Test
    fun theVolleyballSquadFollowsTheGenderTabAfterAScreenIsLeft() {
        val activity = openTheTeamPage()
        activity.tapSportTab("Volleyball")
        fun seen() = activity.volleyballRows()?.takeIf { onScreen(it) }?.let { seenTexts(it).joinToString() }.orEmpty()
        idleUntil { "Nils Ek" in seen() }
        activity.tapSportTab("Basketball")
        idleUntil { onScreen(activity.basketballRows()) && activity.basketballRows()?.let { "View all fixtures" in seenTexts(it) } == true }
        val volleyball = activity.teamPage()!!.childFragmentManager.fragments.filterIsInstance<GenderTabFragment>().single()
        tapRowText(activity.basketballRows()!!, "View all fixtures")
        idleUntil { activity.shownScreen() is BasketballFixturesResultsFragment && volleyball.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.teamPage()?.view != null }
        activity.tapSportTab("Volleyball")
        idleUntil { "Nils Ek" in seen() }

        tap(volleyball.binding.tabLayout.getTabAt(PlayerGender.WOMAN.ordinal)!!.view)
        idleUntil { "Ada Berg" in seen() }
        assertTrue(seen(), "Ada Berg" in seen() && "Nils Ek" !in seen())
    }

    // The football page's view is made again when a screen opened over the team page is left by a back press (the
    // page stays): its rows live with the view shown.
    @Test
    fun backOnTheTeamPageTheFootballRowsLiveWithTheViewShown() {
        val activity = openTheTeamPage()
        idleUntil { onScreen(activity.footballRows()) && activity.footballRows()!!.childCount > 0 }
        val page = activity.teamPage()!!.childFragmentManager.fragments.filterIsInstance<FootballTeamFragment>().single()
        activity.leaveAndComeBackTo(page) { onScreen(activity.footballRows()) && activity.footballRows()!!.childCount > 0 }

        val rows = bindings(activity.footballRows()).mapNotNull { it.lifecycleOwner }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === page.viewLifecycleOwner })
    }

    // The basketball page's and its fixtures' views are made again when a screen opened over the fixtures is left, and
    // then the fixtures, by back presses (both stay on the back stack): the rows of both live with the view shown.
    @Test
    fun backThroughTheBasketballFixturesTheirRowsAndThePagesLiveWithTheViewShown() {
        val activity = openTheTeamPage()
        activity.tapSportTab("Basketball")
        idleUntil { onScreen(activity.basketballRows()) && activity.basketballRows()?.let { "View all fixtures" in seenTexts(it) } == true }
        val page = activity.teamPage()!!.childFragmentManager.fragments.filterIsInstance<BasketballTeamFragment>().single()
        tapRowText(activity.basketballRows()!!, "View all fixtures")
        idleUntil { activity.shownScreen() is BasketballFixturesResultsFragment && listTexts(activity.shownScreen()?.view).any { "Rivals Basket" in it } }
        val fixtures = activity.shownScreen() as BasketballFixturesResultsFragment
        activity.leaveAndComeBackTo(fixtures) { listTexts(fixtures.view).any { "Rivals Basket" in it } }
        val fixtureRows = bindings(fixtures.view).mapNotNull { it.lifecycleOwner }
        val fixturesOwner = fixtures.viewLifecycleOwner
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { onScreen(activity.basketballRows()) && activity.basketballRows()!!.childCount > 0 }

        val pageRows = bindings(activity.basketballRows()).mapNotNull { it.lifecycleOwner }
        assertTrue("$fixtureRows $pageRows", fixtureRows.size > 1 && pageRows.isNotEmpty() &&
            fixtureRows.all { it === fixturesOwner } && pageRows.all { it === page.viewLifecycleOwner })
    }
}
