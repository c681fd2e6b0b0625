package se.velrivik.pitch.ui.fragment.starting11

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.BindingRecyclerAdapter
import app.comments.ClubCommentsFragment
import app.databinding.RecyclerBinding
import app.databinding.Starting11Binding2
import app.databinding.Starting11CommentBinding
import app.databinding.Starting11PlayerBinding
import app.databinding.Starting11PlayerBinding2
import app.starting11.Starting11DreamTeamSheet
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsNewConfirmedUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment

/** The shown, sized view's visible rectangle is not empty: a finger can touch it. */
internal fun View.touchable(): Boolean = isShown && Rect().let { getGlobalVisibleRect(it) && !it.isEmpty }

/**
 * The club tab's Starting 11 entry of match 1 (the user rank row of a match whose tournament plays Starting 11, for a
 * user with no lineup yet): its button that opens Starting 11, once shown.
 */
internal fun starting11Entry(activity: MainActivity): View? {
    val club = (activity.shownScreen() as? MatchFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<ClubCommentsFragment>()?.firstOrNull()?.takeIf { it.view != null } ?: return null
    val list = (club.binding as RecyclerBinding).recyclerView
    val position = (list.adapter as? BindingRecyclerAdapter)?.currentList?.indexOfFirst { it is Starting11UserRank }
        ?.takeIf { it >= 0 } ?: return null
    list.scrollToPosition(position)
    return bindings(list).filterIsInstance<Starting11CommentBinding>().map { it.shareButton }.firstOrNull { it.touchable() }
}

/**
 * Waits for the club tab's Starting 11 entry for up to 20 s: it shows on the first answer about the match's tournament,
 * not only after the next poll's (every 30 s).
 */
internal fun awaitStarting11Entry(activity: MainActivity) {
    val deadline = System.currentTimeMillis() + 20_000
    while (starting11Entry(activity) == null && System.currentTimeMillis() < deadline) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
// a tall screen: the player list's rows, each tapped at its centre, lie above the screen's bottom buttons
@RunWith(ContentProvidersTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class Starting11SaveTest {

    // A premium user with no lineup taps the club tab's Starting 11 entry in the match centre, taps the players button,
    // taps a player for each of the formation's places and saves: the lineup is posted, and the save's completion
    // (LoadingStateHandler on the formation's COMPLETED step) goes back to the match and opens the dream team sheet,
    // which shows the lineup saved (its places hold the players picked).
    @Test
    fun savedLineupCompletesTheMatchStarting11() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsNewConfirmedUser(app, "starting11-saver")
        val activity = startOnLink("clubapp://MATCH/1")
        awaitStarting11Entry(activity)
        val vm = (activity.shownScreen() as MatchFragment).viewModel
        assertTrue("the entry shows: ${vm.clubFeed.value?.map { it.javaClass.simpleName }} ${vm.starting11CommentState.value}",
            starting11Entry(activity) != null)
        // Starting 11 is for premium users; the billing stand-in sells nothing, so the test alone makes the user one
        CurrentUser.update(CurrentUser.getCurrentUser()!!.copy(canAccessPremiumContent = true))
        val userId = CurrentUser.getCurrentUser()!!.id
        val match = activity.shownScreen() as MatchFragment
        assertEquals(false, match.viewModel.starting11.value?.completed)

        // the entry's button reads what it opens
        assertEquals(activity.getString(R.string.s11_your_lineup_create), (starting11Entry(activity) as TextView).text.toString())
        tap(starting11Entry(activity)!!)
        fun starting11() = activity.shownScreen() as? Starting11Fragment
        idleUntil { starting11()?.view != null && starting11()?.viewModel?.playersSource?.value?.size == 11 }
        val screen = starting11()!!
        assertEquals(1L, screen.navArgs.matchId)
        val binding = screen.binding as Starting11Binding2
        idleUntil { binding.playersButton.touchable() }
        tap(binding.playersButton)

        // Each player's row tapped, one after another, fills the next free place with that player.
        fun addButton(index: Int) = bindings(binding.playerList).filterIsInstance<Starting11PlayerBinding>()
            .getOrNull(index)?.rootView?.takeIf { it.touchable() }
        val holders = screen.viewModel.formation.value!!.playerHolders
        fun filled() = holders.count { it.player != null }
        repeat(holders.size) { index ->
            binding.playerList.scrollToPosition(index)
            idleUntil { addButton(index) != null }
            tap(addButton(index)!!)
            idleUntil { filled() > index }
            assertEquals("places filled", index + 1, filled())
        }
        val picked = holders.map { it.player!!.id.toString() }
        assertEquals(11, picked.toSet().size)
        idleUntil { binding.postLineupButton.touchable() && binding.postLineupButton.isEnabled }
        tap(binding.postLineupButton)

        fun sheet() = (activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
            .findFragmentByTag("s11_dream_team_bottom_sheet") as? Starting11DreamTeamSheet)?.takeIf { it.dialog?.isShowing == true }
        fun sheetPlayers() = sheet()?.dialog?.window?.decorView?.let { bindings(it) }
            ?.filterIsInstance<Starting11PlayerBinding2>()?.mapNotNull { it.mPlayer?.id?.toString() } ?: emptyList()
        // back on the match (the navigator's pop leaves no primary navigation fragment: shownScreen() is null here)
        fun backOnTheMatch() = activity.navController.currentDestination?.id == R.id.matchDetails && match.isVisible
        idleUntil { backOnTheMatch() && sheetPlayers().size == 11 && match.viewModel.starting11.value?.completed == true }
        assertTrue(backOnTheMatch() && match.viewModel.starting11.value?.completed == true)
        assertEquals(picked.toSet(), sheetPlayers().toSet())
        // each of the eleven players' markers is on the screen, within the field, at a place of its own
        val field = sheet()!!.dialog!!.window!!.decorView.findViewById<View>(R.id.formation)!!
        val fieldRect = Rect().also { assertTrue("the field shows", field.getGlobalVisibleRect(it)) }
        val markers = bindings(field).filterIsInstance<Starting11PlayerBinding2>().map { it.root }
        val centres = markers.map { marker ->
            val r = Rect()
            assertTrue("a player's marker shows (${marker.width}x${marker.height} at ${marker.x},${marker.y})",
                marker.isShown && marker.getGlobalVisibleRect(r) && !r.isEmpty && fieldRect.contains(r.centerX(), r.centerY()))
            r.centerX() to r.centerY()
        }
        assertEquals("eleven markers at eleven places", 11, centres.toSet().size)
        // The stand-in keeps the posted lineup: the user's lineup of the match now has its players.
        val saved = app.subcomponent.starting11Repository.apiV5.getStarting11Lineup(1, userId.toString()).blockingGet()
        assertEquals(picked, saved.playerIds)
    }
}
