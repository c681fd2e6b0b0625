/*
 * Starts on the feed, navigates straight to the check-premium destination, waits for its
 * fragment's binding, then calls its subscription navigation and checks that the premium
 * destination and its fragment show.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MainPremiumFragment
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheFeed

/** The check-premium screen (after the card video) opens, and its link goes on to the premium offer. */
@RunWith(ContentProvidersTestRunner::class)
class CheckPremiumScreenTest {

    @Test
    fun checkPremiumOpensAndItsLinkGoesToThePremiumOffer() {
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.checkPremium)

        var screen: CheckPremiumFragment? = null
        // The fragment is caught inside the poll so the last one seen is kept, and hasBinding
        // holds the wait until its view is inflated.
        idleUntil { screen = activity.shownScreen() as? CheckPremiumFragment; screen?.hasBinding == true }
        assertEquals(R.id.checkPremium, activity.navController.currentDestination?.id)

        // Called directly rather than through a tap on the link.
        screen!!.navigateToSubscription(true)
        idleUntil { (activity.shownScreen() as? MainPremiumFragment)?.hasBinding == true }
        assertEquals(R.id.premium, activity.navController.currentDestination?.id)
    }
}
