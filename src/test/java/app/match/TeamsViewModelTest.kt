package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TeamsViewModelTest {
    // The team screen's view model, made as the screen makes it, loads the club's fixtures, table
    // and squad from the backend into the rows the screen binds, and the club's teams as its tabs.
    @Test
    fun teamScreenRowsComeFromTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(TeamsViewModel::class.java)
        viewModel.trends.observeForever { }

        var rows: List<Any> = emptyList()
        idleUntil {
            rows = ArrayList(viewModel.refreshTrigger)
            rows.any { it is Match } && rows.any { it is Table } && rows.any { it is TeamsViewModel.TopPlayersByShirtNumber } &&
                viewModel.trends.value != null
        }

        assertEquals(1L, rows.filterIsInstance<Match>().single().id)
        assertEquals("League", rows.filterIsInstance<Table>().single().displayName)
        assertEquals(listOf("Kim Lind", "Sam Holm", "Jon Ek"), rows.filterIsInstance<TeamsViewModel.TopPlayersByShirtNumber>().single().map(Player::name))
        assertEquals(listOf("goztepe", "goztepe_women"), viewModel.trends.value)
    }
}
