/*
 * Settles a pending Single with the outcome of a Play Billing purchases query. On a non-OK
 * response, the Single fails with an error that the manager's ErrorMapper builds from its context.
 * On OK, it emits the returned list, which may be empty.
 */
package app.billing

import io.reactivex.SingleEmitter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener

class PurchasesUpdateListener(
        private val purchasesEmitter: SingleEmitter<List<Purchase>>,
        private val flow: BillingPurchaseManager
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(purchaseResult: BillingResult, purchasesList: List<Purchase>) {
        // 0 is the billing library's OK response code
        if (purchaseResult.responseCode != 0) {
            purchasesEmitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(flow.context, purchaseResult))
        } else {
            purchasesEmitter.onSuccess(purchasesList)
        }
    }
}
