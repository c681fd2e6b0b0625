/*
 * Wraps recovery of unconsumed purchases in a Completable, so PurchaseRecoveryTask runs only when
 * that Completable is subscribed.
 */
package app.billing

import com.android.billingclient.api.Purchase
import se.velrivik.pitch.model.ForzaException

class UnconsumedPurchasesFlow(val manager: BillingPurchaseManager, val error: ForzaException) : (List<Purchase>) -> Any {
    override fun invoke(unconsumedPurchases: List<Purchase>): Any = io.reactivex.Completable.fromAction(PurchaseRecoveryTask(unconsumedPurchases, manager, error))
}
