/*
 * Passes an error to the manager's pending callback, or drops it when none is set.
 */
package app.billing

class ErrorForwarder(val manager: BillingPurchaseManager) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        manager.pendingCallback?.onError(e)
    }
}
