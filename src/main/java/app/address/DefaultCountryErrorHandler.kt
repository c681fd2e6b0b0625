/*
 * When the default country can't be fetched, logs the error under the view model's wrapped class
 * name, then shows a toast with the context's error message through showToastOnMain.
 */
package app.address

import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class DefaultCountryErrorHandler(private val viewModel: AddressEditViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().error.logError("Default country cannot be received", error)
        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(error))
    }
}
