/*
 * A Single source that, on subscribe, asks the manager's billing client for owned in-app purchases
 * and lets a PurchasesUpdateCallback emit the list or an error.
 */
package callbacks

import app.billing.BillingPurchaseManager
import app.billing.PurchasesUpdateCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The gift purchases the user owns and has not had confirmed yet.
 */
class BillingCallbacks(private val manager: BillingPurchaseManager, private val selector: Int) : SingleOnSubscribe<List<Purchase>> {
    override fun subscribe(emitter: SingleEmitter<List<Purchase>>) {
        // ConnectOnSubscribe is what sets billingClient, so subscribing before it has run fails at
        // once with the mapped error for a null result, and no query is made.
        val client = manager.billingClient ?: return emitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(manager.context, null))
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, PurchasesUpdateCallback(emitter, manager))
    }
}
