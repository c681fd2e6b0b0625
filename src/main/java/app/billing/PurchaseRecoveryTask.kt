/*
 * An RxJava Action that, when run, either consumes a leftover purchase through the owner or
 * reports the given error to the owner's gift callback.
 */
package app.billing

import com.android.billingclient.api.Purchase
import se.velrivik.pitch.model.ForzaException

class PurchaseRecoveryTask(private val unconsumedPurchases: List<Purchase>, private val owner: BillingPurchaseManager, private val error: ForzaException) : io.reactivex.functions.Action {
    override fun run() {
        // Only the first purchase is consumed; for an empty list the error goes to giftCallback,
        // and nothing happens if that callback is null.
        val purchase = unconsumedPurchases.firstOrNull()
        if (purchase != null) {
            owner.consumePurchase(purchase)
        } else {
            owner.giftCallback?.onError(error)
        }
    }

}
