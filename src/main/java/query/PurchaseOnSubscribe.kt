/*
 * Asks the billing manager for the store details of one product; the manager answers the Single
 * through the emitter it is given.
 */
package query

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The store details of the product about to be bought.
 */
class PurchaseOnSubscribe(private val selector: Int, private val productSku: String, private val manager: BillingPurchaseManager) : SingleOnSubscribe<MutableList<SkuDetails>> {
    /**
     * A known id is queried under its own skuType(); an id that ProductSku.fromId does not know is
     * queried as a subscription.
     */
    override fun subscribe(emitter: SingleEmitter<MutableList<SkuDetails>>) =
        manager.querySkuDetails(ProductSku.fromId(productSku)?.skuType() ?: BillingClient.SkuType.SUBS, listOf(productSku), emitter)
}
