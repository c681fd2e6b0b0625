package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.itemlist.ViewAllFixturesItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class BasketballHomeViewModelTest {
    // The basketball team page's view model, made as the page makes it, shows the latest result and
    // the next match of the basketball team and its ranking from the backend; "view all fixtures"
    // asks the page to open the fixtures.
    @Test
    fun basketballPageRowsComeFromTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(BasketballHomeViewModel::class.java)

        var rows: List<Any> = emptyList()
        idleUntil {
            rows = viewModel.items.value.orEmpty()
            rows.count { it is Match } == 2 && rows.any { it is BasketballTable }
        }

        assertEquals(listOf(21L, 22L), rows.filterIsInstance<Match>().map(Match::id))
        assertEquals(listOf("Club Basket", "Rivals Basket"),
            rows.filterIsInstance<BasketballTable>().single().entries.map { it.contestantClubName })

        var opened = false
        viewModel.showFixturesEvent.observeForever { opened = true }
        rows.filterIsInstance<ViewAllFixturesItem>().single().let { it.onClick(it) }
        idleUntil { opened }
        assertTrue(opened)
    }
}
