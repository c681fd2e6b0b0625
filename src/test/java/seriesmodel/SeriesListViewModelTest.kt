/*
 * Checks that the paged items of SeriesListViewModel, once loaded from the backend, hold the one
 * series the backend serves.
 */
package seriesmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class SeriesListViewModelTest {
    @Test
    fun seriesListPagesTheBackendsSeries() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Creates a user and waits for it before the view model is made.
        app.component.teamState.createUser().blockingGet()

        val model = SeriesListViewModel(app)
        var titles: List<String> = emptyList()
        // Observing forever makes the LiveData active so paging loads; null placeholders in the
        // snapshot are dropped.
        model.items.observeForever { list -> titles = list.snapshot().mapNotNull { it?.title } }
        idleUntil { titles.isNotEmpty() }

        assertEquals(listOf("Behind the scenes"), titles)
    }
}
