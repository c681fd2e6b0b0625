/*
 * A Completable source that acknowledges one purchase through the manager's billing client,
 * completing on success and failing with ErrorMapper's error otherwise.
 */
package confirmation

import app.billing.BillingPurchaseManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Acknowledges a purchase with the store once the backend has confirmed it; an acknowledged one
 * completes at once.
 */
class ConfirmationOnSubscribe(private val selector: Int, private val purchase: Purchase, private val manager: BillingPurchaseManager) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val client = manager.billingClient
        // The acknowledged check runs before the client check, so an acknowledged purchase
        // completes even when no billing client exists.
        if (purchase.isAcknowledged) return emitter.onComplete()
        if (client == null) return emitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(manager.context, null))
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // Response code 0 is BillingClient's OK; any other code becomes an error. tryOnError drops
        // the error if the subscriber has already gone, instead of sending it to RxJava's global
        // handler.
        client.acknowledgePurchase(params) { result ->
            if (result.responseCode == 0) emitter.onComplete()
            else emitter.tryOnError(BillingPurchaseManager.ErrorMapper.fromResult(manager.context, result))
        }
    }
}
