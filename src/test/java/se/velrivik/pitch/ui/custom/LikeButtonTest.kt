package se.velrivik.pitch.ui.custom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The like button takes presses from confirmed users only (FeedLikeActionTest likes as one): a guest sees the feed
 * article's likes (stubs/data.json feed item 1, 3 likes) on a button that can't be pressed.
 */
@RunWith(ContentProvidersTestRunner::class)
class LikeButtonTest {
    private var activity: MainActivity? = null

    @After
    fun showMain() {
        activity?.closeOnboarding(skipped = false)
    }

    @Test
    fun aGuestSeesTheLikesOnAButtonThatCantBePressed() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).component.teamState.createUser().blockingGet()
        val activity = startOnTheFeed().also { activity = it }
        fun button() = cardOf(activity.window.decorView, "Season opener")?.let { likeButtonOf(it) }
        idleUntil { button()?.text?.toString() == "3" }

        assertEquals("3" to false, button()!!.text.toString() to button()!!.isEnabled)
    }

    /** The feed row that shows the text: the child of the feed list. */
    private fun cardOf(view: View, text: String): View? = when {
        view.parent is ElementsListView && likeButtonOf(view) != null && hasText(view, text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardOf(view.getChildAt(it), text) }
        else -> null
    }

    private fun hasText(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }

    private fun likeButtonOf(view: View): LikeButton? = when (view) {
        is LikeButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { likeButtonOf(view.getChildAt(it)) }
        else -> null
    }
}
