package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TableViewModelTest {
    // The league table screen's view model, made as TablesFragment makes it, shows the club's
    // first table from the backend with its rows in order.
    @Test
    fun tableScreenShowsTheClubsLeagueTable() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(TableViewModel::class.java)

        var shown: Table? = null
        viewModel.tablesState.observeForever { shown = it }
        idleUntil { shown != null }

        assertEquals("League", shown?.displayName)
        assertEquals(listOf("Club", "Rivals"), shown?.entries?.map { it.teamName })
    }
}
