/*
 * Launches MainActivity with a plain launch intent and waits for the feed. It then opens the
 * premium offer and checks that the offer slider has pages. Finally it opens the subscription
 * shelf and checks that the shelf's first list has one item per gift in the view model and that at
 * least one row is laid out.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.MainPremiumFragment

/** The premium offer and the gift shop, opened from the app's start on the stand-in (billing answers unpaid). */
@RunWith(ContentProvidersTestRunner::class)
class PremiumOfferAndGiftShopTest {
    /**
     * Returns the first RecyclerView found depth-first, the view itself before its children, or
     * null if there is none.
     */
    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recyclerIn(group.getChildAt(it)) } }

    @Test
    fun thePremiumOfferAndTheGiftShopOpenWithTheirProducts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // A lambda, so the child fragment manager of the fragment tagged "main" is looked up again
        // on each call.
        val host = { activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager }
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }

        activity.navController.navigate(R.id.action_global_goPremium, android.os.Bundle())
        var premium: MainPremiumFragment? = null
        // The primary navigation fragment is re-read on every poll, and hasBinding must be true
        // before binding is touched on the next line.
        idleUntil { premium = host().primaryNavigationFragment as? MainPremiumFragment; premium?.hasBinding == true }
        assertTrue(premium!!.binding.vpSubscriptionOfferSlider.adapter!!.count > 0)

        activity.navController.navigate(R.id.action_global_to_subscriptionShelfBottomSheet)
        var shelf: SubscriptionShelfBottomSheet? = null
        // The number of items in the adapter of the first list in the shelf's view. It is zero
        // until the shelf, its view and the adapter all exist.
        val gifts = { shelf?.view?.let(::recyclerIn)?.adapter?.itemCount ?: 0 }
        // The number of row views actually attached to that list. It can be below gifts() when the
        // horizontal row cannot fit every item.
        val laidOut = { shelf?.view?.let(::recyclerIn)?.childCount ?: 0 }
        idleUntil {
            shelf = host().fragments.filterIsInstance<SubscriptionShelfBottomSheet>().firstOrNull()
            // Waiting for both values keeps the assertions from running before the adapter is
            // filled and before any row is laid out.
            gifts() > 0 && laidOut() > 0
        }
        // The gifts this club's pricing offers (a month, a year); no price while billing is unavailable. The shelf's
        // horizontal row lays out those that fit its width.
        assertEquals(shelf!!.viewModel.gifts.size, gifts())
        assertTrue(laidOut() > 0)
    }
}
