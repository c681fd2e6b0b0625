package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.match.MatchDetailViewModel2.MatchTab
import app.state.NullState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import repository.FetchMatchFunction
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class MatchDetailViewModel2Test {
    // The match centre: the match screen's fetch brings the live match from the backend, and its
    // load handler gives the screen the match and the tabs a live match of the club's team has
    // (comments, fans, odds, events, statistics and, as the statistics service has them, lineups; no
    // web page for it).
    @Test
    fun aLoadedMatchGetsItsTabs() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(MatchDetailViewModel2::class.java)

        val match = FetchMatchFunction(viewModel.menuBinder, viewModel.apiVariant, 1L).apply(0L).blockingGet()
        MatchLoadedHandler(viewModel)(match)
        idleUntil { viewModel.tabs.value != null }

        assertEquals(1L, viewModel.matchSubject.value?.id)
        assertEquals(NullState, viewModel.loadState.value)
        assertEquals(
            listOf(
                MatchTab.CLUB_COMMENTS, MatchTab.SUPPORTER_COMMENTS, MatchTab.ODDS, MatchTab.EVENTS, MatchTab.STATISTICS,
                MatchTab.LINEUPS
            ),
            viewModel.tabs.value
        )
    }
}
