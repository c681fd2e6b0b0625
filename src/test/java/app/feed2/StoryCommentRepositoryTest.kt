package app.feed2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class StoryCommentRepositoryTest {
    // The stories strip's list, from the repository the app's screen component builds: an empty database makes
    // its pager fetch the backend's story collections, store them in Room, and show them read back from there.
    @Test
    fun storiesFromTheBackendAreStoredAndShownFromTheDatabase() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        var shown: List<StoryCollection?> = emptyList()
        app.subcomponent.toolbarBinder.lifecycleObserver.observeForever { shown = it.snapshot() }
        idleUntil { shown.isNotEmpty() }

        assertEquals(listOf("Matchday"), shown.map { it?.title?.value })
    }
}
