/*
 * Exercises the main navigation graph without any UI. A NavHostController gets recording
 * navigators for the fragment and dialog kinds, then the graph is set, which enters its start
 * destination. One test follows a generated global action and checks that its argument lands in
 * the back stack entry. The other navigates by URI and checks that the deep link's number becomes
 * the matchId argument.
 */
package app.nav

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.nav.args.ActionGlobalToChatsListFragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainGraphTest {
    /** Records destinations instead of showing fragments. */
    private class RecordingNavigator(private val kind: String) : Navigator<NavDestination>() {
        /**
         * The inherited navigate returns the destination unchanged, so it enters the back stack
         * without any fragment being shown.
         */
        override fun createDestination() = NavDestination(kind)
    }

    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        navController = NavHostController(RuntimeEnvironment.getApplication())
        // Both navigators must be registered before setGraph, because inflating the graph needs a
        // navigator for each destination kind it uses.
        navController.navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        navController.setGraph(R.navigation.main_graph)
    }

    @Test
    fun directionsOpenTheirDestinationWithTheirArguments() {
        assertEquals(R.id.splash, navController.currentDestination?.id)
        navController.navigate(ActionGlobalToChatsListFragment(42L))
        assertEquals(R.id.chatsListFragment, navController.currentDestination?.id)
        assertEquals(42L, navController.currentBackStackEntry?.arguments?.getLong("actorId"))
    }

    @Test
    fun deepLinkOpensItsScreen() {
        // The 7 in the URI reads back as the long 7L, so the deep link parses that segment into
        // matchId.
        navController.navigate(Uri.parse("clubapp://MATCH/7"))
        assertEquals(R.id.matchDetails, navController.currentDestination?.id)
        assertEquals(7L, navController.currentBackStackEntry?.arguments?.getLong("matchId"))
    }
}
