/*
 * Error callback for the purchase-history request: clears the gift shop's loading flag and logs
 * the failure silently, with no message shown to the user.
 */
package gifts

import se.velrivik.pitch.utils.wrapClassName

class BillingConnectErrorHandler(
    private val viewModel: GiftShopViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.wrapClassName().silentSink.logError("Cannot be connected to billing: $error", error)
    }
}
