package sources

import app.billing.BillingPurchaseManager
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The store details of the micropayment products.
 */
class PurchasesOnSubscribe(private val manager: BillingPurchaseManager, private val selector: Int) : SingleOnSubscribe<MutableList<SkuDetails>> {
    override fun subscribe(emitter: SingleEmitter<MutableList<SkuDetails>>) =
        manager.querySkuDetails(BillingClient.SkuType.INAPP, ProductSku.MICROPAYMENTS_LIST.map { it.getId() }, emitter)
}
