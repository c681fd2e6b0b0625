package se.velrivik.pitch.ui.fragment.team

import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SquadBinding
import app.databinding.SquadBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment
import se.velrivik.pitch.ui.fragment.PlayerProfileFragmentArgs
import se.velrivik.pitch.ui.fragment.SquadFragment
import java.io.File

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class SquadScreenTest {

    /** Opens the squad from the start's tab "Team" by a tap on the football page's "View whole squad", until its rows show. */
    private fun openTheSquad(): MainActivity {
        val activity = openTheTeamPage()
        idleUntil { activity.footballRows()?.let { "View whole squad" in seenTexts(it) } == true }
        tapRowText(activity.footballRows()!!, "View whole squad")
        idleUntil { squad(activity)?.view?.let { texts(it) }?.let { t -> t.any { "Holm" in it } && t.any { "Lind" in it } } == true }
        return activity
    }

    private fun squad(activity: MainActivity) = activity.shownScreen() as? SquadFragment

    private fun rows(activity: MainActivity) = (squad(activity)!!.binding as SquadBinding).playersList

    // The squad shows a row for each of the stand-in's players.
    @Test
    fun squadRowsShowFromTheStart() {
        val rows = rows(openTheSquad())
        assertEquals(11, rows.adapter!!.itemCount)
        assertTrue(texts(rows).toString(), texts(rows).let { t -> t.any { "Holm" in it } && t.any { "Lind" in it } })
    }

    // A tap on a player's row fetches the player's statistics (SquadPlayerClickHandler) and opens the player profile
    // on that player and the stand-in's statistics of the player (PlayerSelectHandler).
    @Test
    fun tappingASquadRowOpensThatPlayersProfile() {
        val activity = openTheSquad()
        tap(rows(activity).children.first { row -> texts(row).any { "Holm" in it } })
        fun profile() = activity.shownScreen() as? PlayerProfileFragment
        idleUntil { profile()?.view?.let { texts(it) }?.any { "Holm" in it } == true }

        val args = PlayerProfileFragmentArgs.fromBundle(profile()!!.requireArguments())
        assertEquals(1L, args.player.id)
        assertEquals(listOf(4), args.playerStats.map { it.entries.goals })
        assertEquals(1L, profile()!!.viewModel.selectedPlayer.value!!.id)
    }

    // Back from a player's profile the squad's view is made again (the squad stays on the back stack): the rows of its
    // players and of its sort options live with the view shown, so the sort order they show follows its changes.
    @Test
    fun backFromAProfileTheSquadsRowsLiveWithTheViewShown() {
        val activity = openTheSquad()
        tap(rows(activity).children.first { row -> texts(row).any { "Holm" in it } })
        // the squad attached again is not made the primary navigation fragment, so it is looked up among the screens
        val squad = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments.filterIsInstance<SquadFragment>().single()
        idleUntil { activity.shownScreen() is PlayerProfileFragment && squad.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        fun owners(list: RecyclerView) = list.children.map { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.lifecycleOwner }.toList()
        idleUntil { squad.view != null && owners(squad.binding.playersList).isNotEmpty() }
        val players = owners(squad.binding.playersList)
        tap((squad.binding as SquadBinding2).sortButton)
        idleUntil { owners(squad.binding.substitutesList).isNotEmpty() }

        val sortOptions = owners(squad.binding.substitutesList)
        assertTrue("$players $sortOptions", (players + sortOptions).all { it === squad.viewLifecycleOwner })
    }

    // A player without statistics (the stand-in has none for Kim Lind): the empty answer posts nothing
    // (PlayerResultsHandler), so the squad stays open.
    @Test
    fun aPlayerWithoutStatisticsOpensNoProfile() {
        val activity = openTheSquad()
        val log = File(System.getProperty("app.backend.log")!!)
        val asked = log.readText().split("/players/2/stats").size
        tap(rows(activity).children.first { row -> texts(row).any { "Lind" in it } })
        idleUntil { log.readText().split("/players/2/stats").size > asked }
        val settled = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > settled || activity.shownScreen() !is SquadFragment }

        assertTrue(activity.shownScreen().toString(), activity.shownScreen() is SquadFragment)
    }
}
