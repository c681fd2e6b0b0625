package sources

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The store details of the gift products: the manager's purchase list they fill is what getGiftPurchases hands
 * the gift shop, which prices its gifts from it.
 */
class PurchasesOnSubscribe(private val manager: BillingPurchaseManager, private val selector: Int) : SingleOnSubscribe<MutableList<SkuDetails>> {
    override fun subscribe(emitter: SingleEmitter<MutableList<SkuDetails>>) =
        manager.querySkuDetails(BillingClient.SkuType.INAPP, listOf(ProductSku.GIFT_MONTH.getId(), ProductSku.GIFT_YEAR.getId()), emitter)
}
