package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class DeepLinksTest {

    private fun open(link: String): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(link))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun shown(activity: MainActivity): Fragment? =
        activity.shownScreen()

    // The kinds of the main graph's deep links that the article, topic and profile tests don't open: each
    // opens its screen, with the link's id as its argument, and the screen shows its view; a notification's
    // navigate:// link opens as clubapp://. (clubapp://SHOP is the shop's test: its screen stops on the
    // jersey inscription's stored player, a fault of the shop's view model.)
    @Test
    fun matchVideoAndNotificationLinksOpenTheirScreens() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        for ((link, destination) in listOf(
            "clubapp://MATCH/1" to R.id.matchDetails,
            "clubapp://VIDEO/2" to R.id.videoDetails,
            "navigate://MATCH/2" to R.id.matchDetails,
        )) {
            val activity = open(link)
            idleUntil { activity.navController.currentDestination?.id == destination && shown(activity)?.view != null }
            assertEquals(link, destination, activity.navController.currentDestination?.id)
            assertNotNull(link, shown(activity)?.view)
            // opened once, over the feed where the splash hands over
            assertEquals(link, R.id.feed, activity.navController.previousBackStackEntry?.destination?.id)
            val id = Uri.parse(link).lastPathSegment?.toLongOrNull()
            if (id != null) {
                val args = activity.navController.currentBackStackEntry?.arguments!!
                assertEquals(link, id, args.keySet().map { args.get(it) }.firstOrNull { it == id || it == id.toString() }?.toString()?.toLong())
            }
        }
    }

    // A link to premium content: a signed-in user without premium is sent to the offer instead.
    @Test
    fun premiumLinkSendsAUserWithoutPremiumToTheOffer() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("clubapp://VIDEO/4")).putExtra("premium", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.premium && shown(activity)?.view != null }
        assertEquals(R.id.premium, activity.navController.currentDestination?.id)
        assertNotNull(shown(activity)?.view)
    }
}
