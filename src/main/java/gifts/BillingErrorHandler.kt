/*
 * Generic billing failure callback for the gift shop: logs the error, clears the loading flag and
 * shows the text from getErrorMessage as a toast.
 */
package gifts

import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

class BillingErrorHandler(
    private val viewModel: GiftShopViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().error.log("Billing error: $error")
        viewModel.loading.postValue(false)
        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(error))
    }
}
