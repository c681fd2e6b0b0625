/*
 * Asks the store for the subscriptions the user owns. SubscriptionsUpdateListener is given the
 * emitter and the billing manager, and it receives the store's asynchronous answer.
 */
package query

import app.billing.BillingPurchaseManager
import app.billing.SubscriptionsUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The subscriptions the user owns, as the store reports them.
 */
class SkuQueryOnSubscribe(private val manager: BillingPurchaseManager, private val selector: Int) : SingleOnSubscribe<List<Purchase>> {
    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        // Without a billing client, nothing is queried: the Single fails at once with the error
        // mapped from a null result.
        val client = manager.billingClient ?: return emitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(manager.context, null))
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, SubscriptionsUpdateListener(emitter, manager))
    }
}
