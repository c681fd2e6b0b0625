package app.billing

import com.android.billingclient.api.Purchase
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest

class ConsumePurchasesMapper(private val manager: BillingPurchaseManager) : (List<Purchase>) -> Any {

    override fun invoke(purchases: List<Purchase>): Any {
        val source = bw.o_2.p(purchases)
        // confirms every purchase with the backend
        val confirm = { item: Any? ->
            val purchase = item as Purchase
            val application = manager.repository
            val providerId = manager.context.packageName
            val itemId = (purchase.a()[0] as String)
            val receipt = purchase.b()
            val request = ConfirmPurchaseRequest(providerId, itemId, receipt, true)

            application.purchaseSubscription(request)
        }
        // Index 0 makes MappingFunction cast each confirm result to bw.f_2.
        return ow.q_2(source, MappingFunction(0, confirm))
    }

}
