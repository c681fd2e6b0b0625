package app.match

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class StatusViewModelTest {
    @Test
    fun storiesListPagesTheBackendsCollections() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        val model = StatusViewModel(app)
        var titles: List<String?>? = null
        model.state.observeForever { list -> titles = list.snapshot().map { it.title.value }.takeIf { it.isNotEmpty() } }
        idleUntil { titles != null }

        assertEquals(listOf("Matchday"), titles)
    }
}
