/*
 * Bridges two callback styles into one RxJava Single: a purchase-history query from the billing
 * client reports its records through onPurchaseHistoryResponse, and a failing Play services task
 * reports through onFailure.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.google.android.gms.tasks.OnFailureListener

class EmitterCallback(private val emitter: io.reactivex.SingleEmitter<List<PurchaseHistoryRecord>>) : PurchaseHistoryResponseListener, OnFailureListener {
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: List<PurchaseHistoryRecord>?) {
        // A null list emits nothing, leaving the Single pending; the response code is not read, so
        // any non-null list, even an empty one, counts as success.
        if (purchases != null) {
            emitter.onSuccess(purchases)
        }
    }

    override fun onFailure(error: Exception) {
        // The exception is passed on as is, ending the Single with an error.
        emitter.onError(error)
    }

}
