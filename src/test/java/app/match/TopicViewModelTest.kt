/*
 * Drives TopicViewModel against a running backend after signing in: it loads topic 3 and waits for
 * the topic or an error state. It then posts a comment and waits for the first comments page or an
 * error. The comment is checked both in the model's first page and in the backend's own comment
 * list, matched by id.
 */
package app.match

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TopicViewModelTest {

    @Test
    fun topicShowsAndPostedCommentReachesTheBackendAndTopsItsComments() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "topic-test")

        val model = TopicViewModel(app)
        // As the topic screen opens with the stand-in's topic 3.
        model.loadTopic(3, false)
        // An error state also ends the wait, so a failed load fails on the null topic below.
        idleUntil { model.feedTopic.value != null || model.state.value is app.state.ErrorState }
        assertEquals("Who starts up front?", model.feedTopic.value!!.title.value)

        model.postComment("Up the club")
        idleUntil { model.commentsFactory.pages[1] != null || model.errors.value != null }

        val shown = model.commentsFactory.pages[1].data.first()
        assertEquals("Up the club", shown.commentText)
        // Reads the topic's comments straight from the backend, bypassing the model; single
        // requires exactly one with the shown id.
        val served = model.router.api.getFeedComments(Type.TOPIC, 3, 1, 50).blockingGet()
        assertEquals("Up the club", served.data.single { it.id == shown.id }.commentText)
    }
}
