package app.match

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class FeedViewModelTest {
    @Test
    fun feedScreenPagesTheBackendsFeed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A guest session, as skipping the onboarding starts one.
        app.component.teamState.createUser().blockingGet()

        // The paged list fills in place once its first page arrives.
        var shown: List<Feed> = emptyList()
        FeedViewModel(app).pinnedMatches.observeForever { shown = it }
        idleUntil { shown.isNotEmpty() }

        // The whole feed asks for the article, video, stream and remote resource types; the forum topic is not among them.
        // Articles that other tests write come first (newest); the stand-in's own items follow in order.
        assertEquals(listOf("Season opener", "Training", "Cup final: the whole match", "Live: Club v Rivals", "Club museum",
            "Goal of the month", "Press conference", "Open training, live"), shown.map { it.title.value }.takeLast(8))
    }
}
