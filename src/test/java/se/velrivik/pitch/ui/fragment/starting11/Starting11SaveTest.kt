package se.velrivik.pitch.ui.fragment.starting11

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.databinding.Starting11Binding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.RegistrationRequest
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MatchFragment
import java.util.Date

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class Starting11SaveTest {

    // A registered user with no lineup opens Starting 11 from the match centre (the club feed's card tap), fills the
    // formation with the stand-in's players and saves it: the lineup is posted, and the save's completion
    // (LoadingStateHandler on the formation's COMPLETED step) opens the dream team sheet, goes back to the match and
    // marks the match's Starting 11 completed.
    @Test
    fun savedLineupCompletesTheMatchStarting11() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "starting11-save-test")
        val api = app.component.teamState.api
        api.registerUser(RegistrationRequest(Date(), null, null, null, "Sam", "Saver", null, null, null, null, null))
            .ignoreElement().blockingAwait()
        CurrentUser.update(api.getCurrentUser().blockingGet())
        val userId = CurrentUser.getCurrentUser()!!.id

        // The match's Starting 11 state comes over the socket's club channel, joined once the socket opens.
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://MATCH/1"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentByTag("main")!!
        fun shown(): Fragment? = host.childFragmentManager.fragments.lastOrNull { it.isResumed }
        idleUntil { (shown() as? MatchFragment)?.viewModel?.starting11?.value != null }
        val match = shown() as MatchFragment
        assertEquals(false, match.viewModel.starting11.value?.completed)
        match.viewModel.updateStarting11Completed()
        idleUntil { (shown() as? Starting11Fragment)?.viewModel?.playersSource?.value?.isNotEmpty() == true }
        val starting11 = shown() as Starting11Fragment

        // Each position gets a player as the player list's taps give them (the stand-in has two players).
        val players = starting11.viewModel.playersSource.value!!
        val formation = starting11.viewModel.formation.value!!
        formation.playerHolders.forEachIndexed { index, holder -> holder.player = players[index % players.size] }
        starting11.viewModel.formation.postValue(formation)
        val picked = formation.playerHolders.map { it.player!!.id.toString() }
        val binding = starting11.binding as Starting11Binding2
        binding.playersButton.performClick()
        idleUntil { binding.postLineupButton.isShown && binding.postLineupButton.isEnabled }
        binding.postLineupButton.performClick()

        idleUntil { shown() is MatchFragment && match.viewModel.starting11.value?.completed == true }
        assertTrue(shown() is MatchFragment && match.viewModel.starting11.value?.completed == true)
        idleUntil { host.childFragmentManager.findFragmentByTag("s11_dream_team_bottom_sheet") != null }
        assertNotNull(host.childFragmentManager.findFragmentByTag("s11_dream_team_bottom_sheet"))
        // The stand-in keeps the posted lineup: the user's lineup of the match now has its players.
        val saved = app.subcomponent.starting11Repository.apiV5.getStarting11Lineup(1, userId.toString()).blockingGet()
        assertEquals(picked, saved.playerIds)
    }
}
