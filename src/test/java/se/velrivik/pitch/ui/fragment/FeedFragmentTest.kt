package se.velrivik.pitch.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.ui.activity.MainActivity

/** The app's start opens the feed: the stand-in's story collections above its feed items (stubs/data.json "stories", "feed"). */
@RunWith(ContentProvidersTestRunner::class)
class FeedFragmentTest {

    @Test
    fun theStartShowsTheFeedItemsOfTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titles = listOf("Matchday", "Season opener", "Training")
        idleUntil { texts(activity.window.decorView).containsAll(titles) }
        val shown = texts(activity.window.decorView)
        assertTrue("feed shows $titles, saw $shown", shown.containsAll(titles))
    }

    // The feed's carousel (the stand-in's 'This week') lays out its item, which shows its description.
    @Test
    fun theFeedsCarouselShowsItsItem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { "Sunday's match" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Sunday's match" in texts(activity.window.decorView))
    }

    // The feed's view is made again when a screen opened over it is left by a back press (the feed stays): its rows
    // that take a view's lifecycle owner (the carousel's, the series', the tabs') live with the view shown.
    @Test
    fun backOnTheFeedItsRowsLiveWithTheViewShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { "Sunday's match" in texts(activity.window.decorView) }
        val feed = activity.shownScreen() as FeedFragment
        activity.leaveAndComeBackTo(feed) { "Sunday's match" in texts(feed.requireView()) }

        val rows = bindings(feed.view).mapNotNull { it.lifecycleOwner }.filter { it !== feed }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === feed.viewLifecycleOwner })
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
