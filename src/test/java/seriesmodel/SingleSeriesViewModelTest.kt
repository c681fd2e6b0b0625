/*
 * Loads series 1 through SingleSeriesViewModel and checks the name and video titles that its
 * series LiveData shows.
 */
package seriesmodel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.series.SingleSeries
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class SingleSeriesViewModelTest {
    /**
     * Read again on each access, so it gives the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun singleSeriesShowsItsVideos() {
        val model = SingleSeriesViewModel(app)
        var shown: SingleSeries? = null
        // The observer is added before the request so the loaded value is caught; idleUntil then
        // waits for it.
        model.series.observeForever { shown = it }
        model.getSeriesFeedBySeriesId(1L)
        idleUntil { shown != null }

        // Name and titles are compared as one pair, so a failure shows both.
        assertEquals("Behind the scenes" to listOf("Training"), shown?.let { s -> s.name to s.videos.map { it.title.value } })
    }
}
