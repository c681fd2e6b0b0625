/*
 * Queries the store for one-time (INAPP) purchases, and PurchasesUpdateListener, given the emitter
 * and the manager, delivers the result.
 */
package inventory

import app.billing.BillingPurchaseManager
import app.billing.PurchasesUpdateListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The one-time products the user owns, as the store reports them.
 */
class PurchasesQueryOnSubscribe(private val manager: BillingPurchaseManager) : SingleOnSubscribe<List<Purchase>> {
    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        // Without a billing client, the Single fails at once with the error that ErrorMapper
        // builds from no result.
        val client = manager.billingClient ?: return emitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(manager.context, null))
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, PurchasesUpdateListener(emitter, manager))
    }
}
