/*
 * Turns the billing client's answer to a purchase query into an RxJava Single: on success it emits
 * only the gift purchases, otherwise an error built from the result.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.billing.BillingService.ProductSku
import com.android.billingclient.api.PurchasesResponseListener
import io.reactivex.SingleEmitter

class PurchasesUpdateCallback(private val emitter: SingleEmitter<List<Purchase>>, private val owner: BillingPurchaseManager) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(purchaseResult: BillingResult, purchasesList: List<Purchase>) {
        if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only gift purchases are passed on
            val skus = listOf(ProductSku.GIFT_YEAR, ProductSku.GIFT_MONTH)
            val purchaseList = ArrayList<Purchase>()
            for (purchase in purchasesList) {
                // Only the first product id of each purchase is checked; an id unknown to
                // ProductSku gives null, which is not in skus, so that purchase is dropped. E.g. a
                // purchase for "gift.12months" is kept, one for "subscription.1month" is not.
                val purchasedSku = ProductSku.fromId(purchase.products[0])
                if (skus.contains(purchasedSku)) {
                    purchaseList.add(purchase)
                }
            }
            // The list may be empty when there are no gift purchases; that is still a success.
            emitter.onSuccess(purchaseList)
        } else {
            // Any code other than OK becomes an error mapped with the owner's context.
            emitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(owner.context, purchaseResult))
        }
    }
}
