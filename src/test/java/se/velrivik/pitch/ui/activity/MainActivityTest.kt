package se.velrivik.pitch.ui.activity

import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.startOnTheFeed

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class MainActivityTest {
    // The start: a first launch registers a guest user on the backend, and the splash then opens the feed
    // in the main graph's host, with the bottom tabs under it.
    @Test
    fun firstStartRegistersAGuestAndOpensTheFeed() {
        val activity = startOnTheFeed()

        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
        assertNotNull(CurrentUser.getCurrentUser()?.id)
        val host = activity.supportFragmentManager.findFragmentByTag("main")!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FeedFragment)
    }

    // The splash hands over to the feed and is popped (the feed becomes the graph's only screen): Back from the
    // feed leaves the app instead of showing the splash again.
    @Test
    fun backFromTheFeedLeavesTheAppWithoutTheSplash() {
        val activity = startOnTheFeed()

        val screens = activity.navController.currentBackStack.value.map { it.destination.id }
        assertEquals(listOf(R.id.main_graph, R.id.feed), screens)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(R.id.feed, activity.navController.currentDestination?.id)
    }
}
