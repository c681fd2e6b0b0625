package app.address

import se.velrivik.pitch.utils.autocompleteTimber
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class DefaultCountryErrorHandler(private val viewModel: AddressEditViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Logs the failure, then shows the error's readable message to the user as a toast on the
        // main thread.
        autocompleteTimber(viewModel).logger.error("Default country cannot be received", error)
        1.showToastOnMain(viewModel.appContext, viewModel.appContext.getErrorMessage(error))
    }
}
