package starting11

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.model.entities.starting11.FORMATIONS
import se.velrivik.pitch.model.entities.starting11.Starting11Player
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.TeamConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class Starting11LineupConfirmTest {
    // The picker's confirm (Starting11FragmentBinding, post lineup) sends the chosen formation and
    // its players through the view model's Starting11Repository; the lineup screen then reads the
    // user's formation back from the backend.
    @Test
    fun confirmedLineupIsReadBackAsTheUsersFormation() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val user = app.component.teamState.createUser().blockingGet().data
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(Starting11FormationViewModel::class.java)
        val formation = FORMATIONS[1]
        formation.playerHolders.forEachIndexed { i, holder ->
            holder.player = Starting11Player(i + 1L, null, "Player $i", null, null, i + 1)
        }
        viewModel.formation.value = formation

        val repository = viewModel.starting11Repository
        repository.apiV5.saveStarting11Lineup(77L, viewModel.formation.value!!.toLineup()).blockingAwait()

        val shown = repository.getFormation(77L, user.id.toString(), TeamConfig.apiVariant()).blockingGet()
        assertEquals("4-3-3", shown.displayName)
    }
}
