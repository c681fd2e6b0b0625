/*
 * Tests BillingPurchaseManager in Robolectric with no Play Store present. Collaborators a test
 * must not reach are proxies that fail on any call. Each test starts a purchase-history lookup or
 * a gift purchase. It then either waits, or feeds the store callbacks onPurchasesUpdated and
 * consumePurchase in by hand, and checks how the returned stream ends.
 */
package app.billing

import android.app.Application
import api.PitchApi
import app.db2.PurchaseRepository
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import org.robolectric.Robolectric
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.response.zaltalio.GiftTransactionDetails
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.ForzaException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingPurchaseManagerTest {

    /**
     * Every interface method, toString and hashCode included, goes to the handler, which throws
     * IllegalStateException naming the method. So any use of such a collaborator fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    @Test
    fun withoutAPlayStoreThePurchaseHistoryFailsAsUnpaid() {
        val app: Application = RuntimeEnvironment.getApplication()
        val manager = BillingPurchaseManager(app, unused<PitchApi>(), unused<PurchaseRepository>())

        // blockingGet with a timeout hands the failure back as a value. The cast below fails the
        // test if it is not a ForzaException.
        val error = manager.getPurchaseHistory().blockingGet(10, TimeUnit.SECONDS)

        error as ForzaException
        assertEquals(app.getString(R.string.billing_error), error.body)
        // The exact code is left open: it only has to differ from 0.
        assertNotEquals(0, error.code)
    }

    /**
     * A one-year gift product with a display price. Its third argument is a bare Any().
     */
    private val gift = PaymentDetails(BillingService.ProductSku.GIFT_YEAR, "€5.00", Any())

    /** A gift whose store screen can't start waits for the store's answer; a cancel there fails it with the cancelled message. */
    @Test
    fun aGiftPurchaseCancelledInTheStoreFailsAsCancelled() {
        val app: Application = RuntimeEnvironment.getApplication()
        val manager = BillingPurchaseManager(app, unused<PitchApi>(), unused<PurchaseRepository>())
        // Subscribing through test() starts the purchase. With no store the launch cannot start,
        // and assertNoErrors checks that the purchase keeps waiting instead of failing.
        val purchase = manager.buyGift(Robolectric.buildActivity(FragmentActivity::class.java).get(), gift).test()
        purchase.assertNoErrors()

        // The store's cancel answer arrives with no purchase list.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)

        // The cancelled message from resources is expected in body, and 1 in code.
        purchase.assertError { it is ForzaException && it.body == app.getString(R.string.cancelled) && it.code == 1 }
    }

    /** A bought gift that the backend confirms with no transaction fails instead of opening the success screen. */
    @Test
    fun aGiftConfirmedWithoutATransactionFails() {
        // Only confirmGiftPurchase is answered, and its answer is an empty list of transactions.
        // Any other PitchApi call fails the test.
        val api = Proxy.newProxyInstance(PitchApi::class.java.classLoader, arrayOf(PitchApi::class.java)) { _, m, _ ->
            if (m.name == "confirmGiftPurchase") Single.just(emptyList<GiftTransactionDetails>()) else error("unexpected ${m.name}")
        } as PitchApi
        val manager = BillingPurchaseManager(RuntimeEnvironment.getApplication(), api, unused<PurchaseRepository>())
        val purchase = manager.buyGift(Robolectric.buildActivity(FragmentActivity::class.java).get(), gift).test()

        // A purchase with the gift product id and a token, handed over as if the store had
        // delivered it.
        manager.consumePurchase(Purchase("""{"productId":"gift.12months","purchaseToken":"paid-1"}""", "signature"))

        purchase.awaitTerminalEvent(10, TimeUnit.SECONDS)
        // The wait is bounded at 10 seconds. The empty confirmation must end the purchase with
        // IllegalArgumentException.
        purchase.assertError(IllegalArgumentException::class.java)
    }
}
