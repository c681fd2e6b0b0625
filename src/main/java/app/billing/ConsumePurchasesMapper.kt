/*
 * Turns a list of store purchases into one Completable that confirms each purchase with the
 * backend. Each purchase is emitted from an Observable and mapped to a ConfirmPurchaseRequest
 * built from the app package name, its first product id and its purchase token. The per-purchase
 * results are then merged by flatMapCompletable.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.CompletableSource
import io.reactivex.Observable
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest

class ConsumePurchasesMapper(private val manager: BillingPurchaseManager) : (List<Purchase>) -> Any {

    override fun invoke(purchases: List<Purchase>): Any {
        // An empty list completes at once, and any failed confirmation fails the whole result.
        val source = Observable.fromIterable(purchases)
        // confirms every purchase with the backend
        val confirm = { item: Any? ->
            val purchase = item as Purchase
            val application = manager.api
            val providerId = manager.context.packageName
            val itemId = purchase.products[0]
            val receipt = purchase.purchaseToken
            val request = ConfirmPurchaseRequest(providerId, itemId, receipt, true)

            application.purchaseSubscription(request)
        }
        // Index 0 makes MappingFunction cast each confirm result to a CompletableSource.
        return source.flatMapCompletable { MappingFunction(0, confirm).apply(it) as CompletableSource }
    }

}
