package app.billing

import reactive.v_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c_2
import p7.d_2

class SubscriptionsUpdateListener(
        private val subscriptionsEmitter: v_2<List<Purchase>>,
        private val flow: BillingPurchaseManager
) : d_2 {

    override fun a(subsResult: c_2, subsList: List<Purchase>) {
        // 0 is the billing library's OK response code
        if (subsResult.a != 0) {
            // On a non-OK code the subscription list is not passed on, only the mapped
            // ForzaException.
            subscriptionsEmitter.a(BillingPurchaseManager.ErrorMapper.toForzaException(flow.context, subsResult))
        } else {
            subscriptionsEmitter.b(subsList)
        }
    }
}
