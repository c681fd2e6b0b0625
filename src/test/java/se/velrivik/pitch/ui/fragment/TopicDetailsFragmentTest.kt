package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import com.ajansnaber.goztepe.R
import app.databinding.CommentInputBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class TopicDetailsFragmentTest {

    @Test
    fun topicLinkShowsItsCommentsAndAPostedCommentJoinsThem() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // a confirmed user (the stand-in's e-mail user): the comment bar takes comments from signed-in users only
        signInAsEmailUser(app)
        // The stand-in's topic (feed item 3) with a comment on it.
        app.component.teamState.api.postTopicComment(3, CommentRequest("First!")).blockingGet()

        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://TOPIC/3"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun screen() = activity.shownScreen() as? TopicDetailsFragment
        // What the comment list's adapter holds (the rows it shows).
        fun listed(): List<String> = screen()?.takeIf { it.hasBinding }?.binding?.commentsList?.adapter
            ?.let { adapter -> (0 until adapter.itemCount).mapNotNull { (screen()!!.binding.commentsList.listDiffer.currentList?.get(it) as? Comment)?.commentText } }
            ?: emptyList()
        idleUntil { "First!" in listed() }
        assertEquals(R.id.topicDetails, activity.navController.currentDestination?.id)
        assertEquals("First!", listed().firstOrNull { it == "First!" })

        // The signed-in user's comment bar shows its input, not the guest's join button; what is typed there and
        // sent (CommentInputBinding2's send, the editor action) is posted and joins the list.
        val bar = screen()!!.binding.commentInput.binding
        idleUntil { bar.commentInput.isShown }
        assertTrue("the comment input shows", bar.commentInput.isShown)
        assertFalse("the join button is hidden", (bar as CommentInputBinding2).onboardingButton.isShown)
        bar.commentInput.setText("Up the club")
        idleUntil { bar.sendButton.isShown }
        bar.sendButton.performClick()
        idleUntil { listed().firstOrNull() == "Up the club" }

        assertEquals("Up the club", listed().first())
    }
}
