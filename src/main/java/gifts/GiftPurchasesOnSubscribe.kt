/*
 * Asks the billing manager for the in-app store details of the monthly and yearly gift products.
 */
package gifts

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The store details of the gift products.
 */
class GiftPurchasesOnSubscribe(private val manager: BillingPurchaseManager) : SingleOnSubscribe<MutableList<SkuDetails>> {
    /**
     * Both ids go into one query, and the manager gets the emitter itself, so the manager alone
     * decides success or failure.
     */
    override fun subscribe(emitter: SingleEmitter<MutableList<SkuDetails>>) =
        manager.querySkuDetails(BillingClient.SkuType.INAPP, listOf(ProductSku.GIFT_MONTH.getId(), ProductSku.GIFT_YEAR.getId()), emitter)
}
