package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import p7.HistoryListener
import com.google.android.gms.tasks.OnFailureListener

/**
 * Feeds both the history response and task failures into one emitter.
 */
class EmitterCallback(private val emitter: bw.v_2<ArrayList<Purchase>>) : HistoryListener, OnFailureListener {
    /**
     * A null purchase list emits nothing, and the response code is not checked.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: ArrayList<Purchase>?) {
        if (purchases != null) {
            emitter.b(purchases)
        }
    }

    override fun onFailure(error: Exception) {
        emitter.onError(error)
    }

}
