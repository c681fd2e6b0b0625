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
class CommentsViewModelTest {
    @Test
    fun articleScreenLoadsTheArticleWithItsComments() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()

        // As the article screen opens article 1: its pager loads the article and its comments.
        val model = CommentsViewModel(app)
        model.commentsFactory.feedId = 1L
        var article: Feed? = null
        var items: List<Any> = emptyList()
        model.articleLiveData.observeForever { article = it }
        model.comments.observeForever { items = it }
        idleUntil { article != null && items.isNotEmpty() }

        assertEquals("Season opener", article?.title?.value)
        assertEquals(2, items.size)
    }
}
