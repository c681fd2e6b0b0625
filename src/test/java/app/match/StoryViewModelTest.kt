/*
 * Checks that loadStory fetches a story collection and reports it through storyResult, paired with
 * a Long.
 */
package app.match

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
class StoryViewModelTest {
    @Test
    fun storyScreenLoadsTheBackendsStory() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        val model = StoryViewModel(app)
        var shown: Pair<StoryCollection, Long>? = null
        model.storyResult.observeForever { shown = it }
        // The second argument, 2, is the Long expected back in the pair.
        model.loadStory(1L, 2L)
        idleUntil { shown != null }

        // Compares only the collection's title and the pair's second value.
        assertEquals("Matchday" to 2L, shown?.let { it.first.title.value to it.second })
    }
}
