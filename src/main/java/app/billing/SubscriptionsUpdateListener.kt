/*
 * Settles a pending Single with the outcome of a Play Billing subscriptions query. On a non-OK
 * response, the Single fails with an error that the manager's ErrorMapper builds from its context.
 * On OK, it emits the returned list, which may be empty.
 */
package app.billing

import io.reactivex.SingleEmitter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener

class SubscriptionsUpdateListener(
        private val subscriptionsEmitter: SingleEmitter<List<Purchase>>,
        private val flow: BillingPurchaseManager
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(subsResult: BillingResult, subsList: List<Purchase>) {
        // 0 is the billing library's OK response code
        if (subsResult.responseCode != 0) {
            subscriptionsEmitter.onError(BillingPurchaseManager.ErrorMapper.fromResult(flow.context, subsResult))
        } else {
            subscriptionsEmitter.onSuccess(subsList)
        }
    }
}
