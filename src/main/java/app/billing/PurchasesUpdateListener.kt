package app.billing

import reactive.v_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import p7.d_2

class PurchasesUpdateListener(
        private val purchasesEmitter: v_2<List<Purchase>>,
        private val flow: BillingPurchaseManager
) : d_2 {

    override fun a(purchaseResult: c_2, purchasesList: List<Purchase>) {
        // 0 is the billing library's OK response code
        if (purchaseResult.a != 0) {
            // Any non-OK code becomes a ForzaException built with the manager's context, and the
            // purchase list is not passed on.
            purchasesEmitter.a(BillingPurchaseManager.ErrorMapper.toForzaException(flow.context, purchaseResult))
        } else {
            purchasesEmitter.b(purchasesList)
        }
    }
}
