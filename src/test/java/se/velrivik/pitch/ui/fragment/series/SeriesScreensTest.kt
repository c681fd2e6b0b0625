package se.velrivik.pitch.ui.fragment.series

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.SeriesListBinding
import app.databinding.SingleSeriesBinding
import app.state.ErrorState
import app.state.NullState
import app.tortavo.SeriesRetryAction
import app.tortavo.StoryRetryAction
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import seriesmodel.SeriesListViewModel
import java.io.File
import java.io.IOException
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.shownScreen

/**
 * The series list opens from the feed's series click and lists the stand-in's series; tapping it opens the single
 * series. Both screens bind through the app's binding mapper, which hands their bindings a null binding component.
 * Needs the backend stand-in at the configured base URL (.ci/run starts it).
 */
@RunWith(ContentProvidersTestRunner::class)
class SeriesScreensTest {

    @Test
    fun theSeriesListAndASeriesOpenFromTheFeed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed && activity.shownScreen() is FeedFragment }
        // The feed's series row lays out the stand-in's series as a card.
        idleUntil { "Behind the scenes" in texts(activity.window.decorView) }
        assertTrue("Behind the scenes" in texts(activity.window.decorView))
        (activity.shownScreen() as FeedFragment).seriesListClickListener.onClick()

        idleUntil { (activity.shownScreen() as? SeriesListFragment)?.let { it.hasBinding && "Behind the scenes" in texts(it.view) } == true }
        val list = activity.shownScreen() as SeriesListFragment
        assertTrue(list.binding is SeriesListBinding)
        assertTrue("Behind the scenes" in texts(list.view))

        clickableWithText(list.requireView(), "Behind the scenes")!!.performClick()
        fun episodes() = ((activity.shownScreen() as? SingleSeriesFragment)?.takeIf { it.hasBinding }?.binding as? SingleSeriesBinding)?.recyclerViewSeries
        idleUntil { (episodes()?.childCount ?: 0) > 0 }
        assertEquals(R.id.singleSeries, activity.navController.currentDestination?.id)
        // The series' one episode (the stand-in's video 'Training') is laid out as a row of its list.
        assertEquals(1, episodes()!!.childCount)
    }

    // The series list's view is made again when a screen opened over it is left by a back press (the list stays): its
    // rows live with the view shown.
    @Test
    fun backOnTheSeriesListItsRowsLiveWithTheViewShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed && activity.shownScreen() is FeedFragment }
        (activity.shownScreen() as FeedFragment).seriesListClickListener.onClick()
        idleUntil { (activity.shownScreen() as? SeriesListFragment)?.let { it.hasBinding && "Behind the scenes" in texts(it.view) } == true }
        val list = activity.shownScreen() as SeriesListFragment
        activity.leaveAndComeBackTo(list) { "Behind the scenes" in texts(list.view) }

        val rows = bindings(list.view).mapNotNull { it.lifecycleOwner }.filter { it !== list }
        assertTrue(rows.toString(), rows.isNotEmpty() && rows.all { it === list.viewLifecycleOwner })
    }

    // Retry on a first page that failed loads it again, and the list's state leaves the error.
    @Test
    fun retryAfterAFailedFirstPageLoadsItAgain() {
        val model = SeriesListViewModel(RuntimeEnvironment.getApplication() as ForzaApplication)
        // as the first page's failure leaves the state (the stand-in serves every page)
        model.viewState.value = ErrorState(IOException("offline"), retryAction = SeriesRetryAction(model.loader(), 20))

        (model.viewState.value as ErrorState).retryAction!!.invoke()
        idleUntil { model.viewState.value == NullState }

        assertEquals(NullState, model.viewState.value)
    }

    // Retry on a later page that failed asks for that page again, not the first.
    @Test
    fun retryAfterAFailedLaterPageLoadsThatPage() {
        val model = SeriesListViewModel(RuntimeEnvironment.getApplication() as ForzaApplication)
        model.items.observeForever { }
        idleUntil { model.items.value?.lastOrNull() != null && model.loader().getRequest("initial").isDisposed }
        // as page 1 is stored, more pages are said to follow and page 2's load failed (the stand-in serves every page)
        model.loader().run { nextPage = 2; lastPage = false }
        val log = File(System.getProperty("app.backend.log")!!)
        val asked = log.readText().split("/series?page=2&").size

        StoryRetryAction(model.loader(), 10).invoke()
        idleUntil { log.readText().split("/series?page=2&").size > asked }

        assertEquals("page 2 is asked for again", asked + 1, log.readText().split("/series?page=2&").size)
    }

    /** The nearest clickable view holding a text view with this text. */
    private fun clickableWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view.takeIf { it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableWithText(view.getChildAt(it), text) }
            ?: view.takeIf { it.isClickable && text in texts(it) }
        else -> null
    }
}
