package plans

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The store details of the subscription products (every SKU that is neither a gift nor a
 * micropayment).
 */
class SubscriptionsOnSubscribe(private val manager: BillingPurchaseManager, private val selector: Int) : SingleOnSubscribe<MutableList<SkuDetails>> {
    override fun subscribe(emitter: SingleEmitter<MutableList<SkuDetails>>) {
        val skus = ProductSku.values().filter {
            it != ProductSku.GIFT_MONTH && it != ProductSku.GIFT_YEAR && it !in ProductSku.MICROPAYMENTS_LIST
        }
        manager.querySkuDetails(BillingClient.SkuType.SUBS, skus.map { it.getId() }, emitter)
    }
}
