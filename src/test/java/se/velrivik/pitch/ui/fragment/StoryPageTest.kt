package se.velrivik.pitch.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.CommentItemBinding2
import app.databinding.MatchVideoBinding
import app.databinding.PlayerVideoBinding
import com.ajansnaber.goztepe.R
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.drawFrames
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * A story page (fragment_stories, FragmentStoryBindingImpl), opened by a tap on the feed's story card "Matchday" by a
 * signed-in user: its comment button shows the comment bar, where a comment typed and sent is kept by the stand-in and
 * its row shows on the page; its share button opens the share sheet. The user is admin@example.org: the stand-in keeps
 * each user's watched items apart, so the items these open leave StoriesListFragmentTest's (alex's) unwatched.
 */
@RunWith(ContentProvidersTestRunner::class)
class StoryPageTest {

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The feed, then the story page the story card's tap opens, once it shows its item. */
    private fun openTheStoryCard(): Pair<MainActivity, StoryFragment> {
        signInAsEmailUser(app, "admin@example.org")
        val activity = startOnTheFeed { CurrentUser.isConfirmed() }
        idleUntil { shownText(activity.window.decorView, "Matchday") != null }
        tap(shownText(activity.window.decorView, "Matchday")!!)
        idleUntil { page(activity) != null }
        // the sheet and the pager come to rest, as a user waits for the page to open
        activity.drawFrames()
        // and shows, should the feed's stories have come again meanwhile (the list shows their loading state until then)
        idleUntil { page(activity)?.view?.isShown == true }
        assertEquals(R.id.storiesList, activity.navController.currentDestination?.id)
        return activity to page(activity)!!
    }

    private fun StoryFragment.views() = (binding as MatchVideoBinding).playerControls

    @Test
    fun aCommentSentFromAStoryIsKeptAndItsRowShows() {
        val (_, page) = openTheStoryCard()
        val story: PlayerVideoBinding = page.views()
        val reached = viewAtTheCentreOf(story.commentButton)
        tap(story.commentButton)
        idleUntil { story.commentInput.isShown }
        assertTrue("the comment bar shows: ${commentState(page, story, reached)}", story.commentInput.isShown)
        val bar = story.commentInput.binding
        val text = "Great day ${System.nanoTime()}"
        bar.commentInput.setText(text)
        // The send button shows once there is text, by a transition that takes its time.
        for (i in 0 until 20) if (!bar.sendButton.isShown || bar.sendButton.width == 0) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        tap(bar.sendButton)
        fun row() = bindings(story.elementsList).filterIsInstance<CommentItemBinding2>().firstOrNull { it.root.isShown && it.comment?.text == text }
        idleUntil { row() != null }

        assertTrue("the row shows", row() != null)
        val item = page.storyViewModel.currentItem.value!!.id
        val api = app.subcomponent.toolbarBinder.api
        val served = api.getCardComments(item, 1, 50).blockingGet().data
        assertTrue("the stand-in holds it", served.any { it.text == text })
        // leaves the item's comments as the stand-in's data holds them, for the other tests
        api.deleteComment(Type.STORY, item, served.first { it.text == text }.id).blockingAwait()
    }

    @Test
    fun theShareButtonOpensTheShareSheet() {
        // Android grants INTERNET at install; Robolectric grants no manifest permission, and Branch checks it before each link
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // Branch's log tells, should the sheet not come, how far the link got
        Branch.enableLogging()
        val (activity, page) = openTheStoryCard()
        val button = page.views().shareButton
        tap(button)
        var started: List<Intent> = emptyList()
        idleUntil { started = started + generateSequence { shadowOf(activity).nextStartedActivity }.toList(); started.isNotEmpty() }

        val chooser = started.singleOrNull() ?: throw AssertionError("no share sheet: the tap reached ${viewAtTheCentreOf(button).let { if (it === button) "the button" else it }}, " +
            "the last toast was ${ShadowToast.getTextOfLatestToast()}, Branch logged " +
            ShadowLog.getLogsForTag("BranchSDK").takeLast(6).joinToString(" | ") { it.msg.take(90) })
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().isNotBlank())
    }

    /** Why the comment bar may not show: what the tap reached, the page's comment state, and the bar's first hidden parent. */
    private fun commentState(page: StoryFragment, story: PlayerVideoBinding, reached: View?) = with(page.storyViewModel) {
        "the tap reached ${if (reached === story.commentButton) "the button" else reached}; item ${currentItem.value?.id}, sheet ${sheetVisible.value}, " +
            "ready ${ready.value}, expanded ${expandedSubject.value}, can comment ${canComment.value}; page attached ${page.isAdded}; hidden: " +
            generateSequence(story.commentInput as View) { it.parent as? View }.firstOrNull { it.visibility != View.VISIBLE }
    }

    /** The innermost shown view on top at the centre of the view's rectangle on the screen, where a tap lands. */
    private fun viewAtTheCentreOf(view: View): View? {
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        fun at(v: View): View? = v.takeIf { it.isShown && Rect().let { r -> it.getGlobalVisibleRect(r) && r.contains(rect.centerX(), rect.centerY()) } }
            ?.let { (it as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { i -> at(g.getChildAt(i)) } } ?: it }
        return at(view.rootView)
    }

    /** The shown story page with its item. */
    private fun page(activity: MainActivity): StoryFragment? = fragments(activity.supportFragmentManager).filterIsInstance<StoryFragment>()
        .firstOrNull { it.isResumed && it.storyViewModel.currentItem.value != null && it.view != null }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
