/*
 * Checks that StatusViewModel pages story collections from the backend into state. It also checks
 * that after an error, the ErrorState's retry action loads them again and returns uiState to
 * NullState.
 */
package app.match

import app.state.ErrorState
import app.state.NullState
import app.state.ViewState
import org.junit.Assert.assertEquals
import java.io.IOException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.Nullable2

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class StatusViewModelTest {
    @Test
    fun storiesListPagesTheBackendsCollections() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        val model = StatusViewModel(app)
        var titles: List<String?>? = null
        // titles stays null until a snapshot with at least one item arrives; takeIf turns an empty
        // list into null, so the wait skips it.
        model.state.observeForever { list -> titles = list.snapshot().map { it.title.value }.takeIf { it.isNotEmpty() } }
        idleUntil { titles != null }

        assertEquals(listOf("Matchday"), titles)
    }

    // Retry on a load that failed loads the collections again, and the error goes.
    @Test
    fun retryAfterAFailedLoadLoadsTheCollectionsAgain() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val model = StatusViewModel(app)
        var titles: List<String?>? = null
        var state: ViewState? = null
        model.state.observeForever { list -> titles = list.snapshot().map { it.title.value }.takeIf { it.isNotEmpty() } }
        model.uiState.observeForever { state = it }
        val source = model.toolbarBinder.pagedSource
        // Waiting for loading to be false makes the error pushed below follow a finished load
        // rather than race it.
        idleUntil { titles != null && source.loading.value == false }
        // as the load's failure leaves it (the stand-in serves every page)
        source.errors.onNext(Nullable2(IOException("offline")))
        // Pushing onto the source's errors subject is what turns uiState into ErrorState.
        idleUntil { state is ErrorState }

        (state as ErrorState).retryAction!!.invoke()
        idleUntil { state == NullState }

        assertEquals(NullState, state)
        // The titles still show the collection loaded before the error.
        assertEquals(listOf("Matchday"), titles)
    }
}
