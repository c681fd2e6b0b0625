/*
 * Forwards completion to the manager's pending callback, if one is set.
 */
package app.billing

class CompleteForwarder(val manager: BillingPurchaseManager) : () -> Unit {
    override fun invoke() {
        manager.pendingCallback?.onComplete()
    }
}
