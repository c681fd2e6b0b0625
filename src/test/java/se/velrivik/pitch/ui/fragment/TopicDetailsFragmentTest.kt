package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.net.Uri
import com.ajansnaber.goztepe.R
import app.databinding.CommentInputBinding2
import app.databinding.CommentItemBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.pickFromPopupMenu
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
// a phone's height (as the screens check draws it): the topic's header, its comments and the comment bar share the screen
@org.robolectric.annotation.Config(qualifiers = "h891dp")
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

    /** A comment's own author deletes it from its row's menu: the stand-in drops it and the list loses its row. */
    @Test
    fun ownCommentIsDeletedFromItsMenu() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val text = "Delete me " + UUID.randomUUID()
        val posted = app.component.teamState.api.postTopicComment(3, CommentRequest(text)).blockingGet()
        val activity = openTopic3()
        idleUntil { comments(activity).any { it.id == posted.id } }

        pickFromCommentMenu(activity, posted.id, R.id.delete_comment)
        idleUntil { comments(activity).none { it.id == posted.id } }

        assertEquals(R.id.topicDetails, activity.navController.currentDestination?.id)
        assertTrue("the row is gone", comments(activity).none { it.id == posted.id })
        val served = app.component.teamState.api.getFeedComments(Type.TOPIC, 3, 1, 50).blockingGet().data
        assertTrue("the stand-in dropped it", served.none { it.id == posted.id })
    }

    /** Another user's comment offers a report (not a delete): the report is posted and a toast confirms it. */
    @Test
    fun anotherUsersCommentIsReportedFromItsMenu() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val posted = app.component.teamState.api.postTopicComment(3, CommentRequest("Report me " + UUID.randomUUID())).blockingGet()
        // a reader of the topic: a stand-in user of its own
        signInAsStandInUser(app, "topic-reader")
        CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())
        val activity = openTopic3()
        idleUntil { comments(activity).any { it.id == posted.id } }

        val shown = pickFromCommentMenu(activity, posted.id, R.id.report_a_comment)
        assertFalse("no delete on another's comment", R.id.delete_comment in shown)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.report_a_comment_success), ShadowToast.getTextOfLatestToast())
    }

    /** The club's admin is offered the delete of another user's comment too (CommentMenuPresenter), and the stand-in drops it. */
    @Test
    fun theAdminDeletesAnotherUsersComment() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsEmailUser(app)
        val posted = app.component.teamState.api.postTopicComment(3, CommentRequest("Off topic " + UUID.randomUUID())).blockingGet()
        signInAsEmailUser(app, "admin@example.org")
        val activity = openTopic3()
        idleUntil { comments(activity).any { it.id == posted.id } }

        val offered = pickFromCommentMenu(activity, posted.id, R.id.delete_comment)
        idleUntil { comments(activity).none { it.id == posted.id } }

        assertTrue("another's comment: report offered too", R.id.report_a_comment in offered)
        assertTrue("the row is gone", comments(activity).none { it.id == posted.id })
        val served = app.component.teamState.api.getFeedComments(Type.TOPIC, 3, 1, 50).blockingGet().data
        assertTrue("the stand-in dropped it", served.none { it.id == posted.id })
    }

    private fun openTopic3(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = Intent(app, MainActivity::class.java).setData(Uri.parse("clubapp://TOPIC/3"))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The comments that the topic screen's list holds. */
    private fun comments(activity: MainActivity): List<Comment> = (activity.shownScreen() as? TopicDetailsFragment)
        ?.takeIf { it.hasBinding }?.binding?.commentsList?.listDiffer?.currentList?.filterIsInstance<Comment>() ?: emptyList()

    /**
     * Taps the more button of the comment's row (CommentItemBinding2) and picks the item from the popup menu it opens,
     * a window of its own; answers the ids the menu offered.
     */
    private fun pickFromCommentMenu(activity: MainActivity, commentId: Long, itemId: Int): List<Int> {
        val list = (activity.shownScreen() as TopicDetailsFragment).binding.commentsList
        val position = list.listDiffer.currentList!!.indexOfFirst { (it as? Comment)?.id == commentId }
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = (list.findViewHolderForAdapterPosition(position) as ElementsListView.BindingViewHolder).binding as CommentItemBinding2
        return pickFromPopupMenu(row.deleteButton, itemId)
    }
}
