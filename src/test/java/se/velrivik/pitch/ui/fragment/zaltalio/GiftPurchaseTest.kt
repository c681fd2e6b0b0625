/*
 * Signs a user in, starts on the feed, opens the subscription shelf through a global navigation
 * action and waits until the shelf exists and its view model stops loading. Only then does it put
 * PaidStore into the shelf's billing manager and call the manager's purchase callback by hand,
 * first with no purchases so that prices reload. Next it clicks the shelf's first MaterialButton
 * and waits for the store to record that a billing flow was launched. Last it reports a purchase
 * of the priced product and expects a toast while the navigation destination stays on the shelf.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import app.billing.BillingPurchaseManager
import com.ajansnaber.goztepe.R
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.ui.ForzaApplication

/**
 * A gift bought from the subscription shelf once the store is paid: test code alone swaps Play billing (which has no
 * store here and answers unpaid) for a paid store, so the shelf prices the gift and the store's purchase reaches the
 * backend; the backend stand-in takes no payment, so the confirmation is refused and the shelf shows the error instead
 * of the gift purchase success screen.
 */
@RunWith(ContentProvidersTestRunner::class)
class GiftPurchaseTest {

    /** A store that has taken the payment: it prices every product asked for and lets each purchase through. */
    private class PaidStore : BillingClient() {
        /**
         * Set only by launchBillingFlow. The test polls it to learn that the pay button's click
         * reached the store.
         */
        var launched = false
        /**
         * One OK result, built once and returned or passed to the listener by every override
         * below.
         */
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        /**
         * The listener is called at once on the caller's thread, so a connection is set up before
         * startConnection returns.
         */
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun endConnection() {}
        override fun isFeatureSupported(feature: String) = ok
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = ok.also { launched = true }
        /**
         * Answers synchronously with one SkuDetails per requested id, built from JSON that carries
         * that id, the requested type and the same euro price for each. Any requested product
         * therefore comes back priced.
         */
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
            listener.onSkuDetailsResponse(ok, params.skusList.map {
                SkuDetails("""{"productId":"$it","type":"${params.skuType}","price":"€5.00","price_amount_micros":5000000,"price_currency_code":"EUR"}""")
            })
        /**
         * Echoes the token it was asked to consume, with an OK result.
         */
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = listener.onConsumeResponse(ok, params.purchaseToken)
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = listener.onAcknowledgePurchaseResponse(ok)
        /**
         * This and the three history queries below answer OK with empty lists. The only purchase
         * the manager sees is therefore the one the test passes to onPurchasesUpdated.
         */
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, mutableListOf())
        override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, mutableListOf())
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(ok, mutableListOf())
        override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) = listener.onPurchaseHistoryResponse(ok, mutableListOf())
        /**
         * Product details come back empty; pricing in this test goes through the SkuDetails query
         * above.
         */
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = listener.onProductDetailsResponse(ok, mutableListOf())
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = ok
        override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {}
    }

    @Test
    fun aGiftPaidInTheStoreIsConfirmedWithTheBackendWhichTakesNoPayment() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "gift-buyer")
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.action_global_to_subscriptionShelfBottomSheet)
        // The shelf is a bottom sheet added to the child fragment manager of the fragment tagged
        // "main", so it is looked up there rather than in the activity's manager.
        val host = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager
        var shelf: SubscriptionShelfBottomSheet? = null
        // shelf is reassigned on every poll because the sheet appears only after the navigation
        // runs. Waiting for loading to be false means the client swap below happens after the
        // shelf's first load.
        idleUntil { shelf = host.fragments.filterIsInstance<SubscriptionShelfBottomSheet>().firstOrNull(); shelf?.viewModel?.loading?.value == false }

        // From here the store is paid: its purchase update reloads the gifts' prices from it.
        val store = PaidStore()
        // The cast throws ClassCastException if the view model's playerController is anything
        // other than a BillingPurchaseManager.
        val billing = shelf!!.viewModel.playerController as BillingPurchaseManager
        billing.billingClient = store
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        billing.onPurchasesUpdated(ok, null)
        // Re-reads the selected gift's SkuDetails on every call. It throws if no gift is selected
        // and gives null until the reload has priced that gift.
        val gift = { shelf!!.viewModel.selectedGift.value!!.skuDetails.value }
        idleUntil { gift() != null }
        // The first MaterialButton found depth-first in the shelf's view is taken as the pay
        // button.
        payButtonIn(shelf!!.requireView())!!.performClick()
        idleUntil { store.launched }

        // The product id comes from the SKU that PaidStore priced, so the reported purchase names
        // a product the shelf knows.
        val bought = gift()!!.appSku!!.getId()
        // One purchase for that product, given the token "paid-1", goes through the same callback
        // a real store would use.
        billing.onPurchasesUpdated(ok, mutableListOf(Purchase("""{"orderId":"GPA.1","productId":"$bought","purchaseTime":1,"purchaseState":0,"purchaseToken":"paid-1"}""", "signature")))
        // Both conditions must hold: a toast has been shown and the shelf has stopped loading
        // after handling the purchase.
        idleUntil { ShadowToast.getLatestToast() != null && shelf!!.viewModel.loading.value == false }
        assertNotNull(ShadowToast.getLatestToast())
        // The destination is still the shelf, so no navigation to another screen happened.
        assertEquals(R.id.subscriptionShelfBottomSheet, activity.navController.currentDestination?.id)
    }

    /**
     * Depth-first search that checks the view itself first, then its children in index order. It
     * stops at the first match and returns null when the tree holds no MaterialButton.
     */
    private fun payButtonIn(view: View): MaterialButton? = view as? MaterialButton
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { payButtonIn(group.getChildAt(it)) } }
}
