package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.scrolledIntoView
import se.velrivik.pitch.shownText
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.LikeButton

/**
 * A signed-in user's tap (a touch at its centre) on the like button of the feed's article (stubs/data.json feed item 1,
 * 3 likes) toggles the like over the socket, and the card shows the stand-in's answer: liked with 4 likes; a second
 * tap, which the stand-in answers from the like it kept, takes it back to 3 (and leaves the stand-in as it was).
 */
@RunWith(ContentProvidersTestRunner::class)
class FeedLikeActionTest {

    @Test
    fun likingAFeedItemChangesItsCount() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun button() = shownText(activity.window.decorView, "Season opener")?.let { likeButtonOf(cardOf(it)) }
        idleUntil { button()?.isEnabled == true }
        assertEquals("3" to false, button()!!.text.toString() to button()!!.liked)

        // the feed scrolled down to the card's button (below the fold on a small phone), as the user scrolls
        tap(scrolledIntoView { button() })
        idleUntil { button()?.text?.toString() == "4" }
        assertEquals("4" to true, button()!!.text.toString() to button()!!.liked)

        tap(button()!!)
        idleUntil { button()?.text?.toString() == "3" }
        assertEquals("3" to false, button()!!.text.toString() to button()!!.liked)
    }

    /** The feed row holding the view: the child of the feed list. */
    private fun cardOf(view: View): View = if (view.parent is ElementsListView) view else cardOf(view.parent as View)

    private fun likeButtonOf(view: View): LikeButton? = when (view) {
        is LikeButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { likeButtonOf(view.getChildAt(it)) }
        else -> null
    }
}
