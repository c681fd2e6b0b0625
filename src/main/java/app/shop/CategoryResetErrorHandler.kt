/*
 * Error callback that stops addingToCart, hands the shop sign-in codes to AppEvents and toasts any
 * other error. It then posts an empty item list.
 */
package app.shop

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class CategoryResetErrorHandler(val viewModel: ProductCustomizeViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.addingToCart.postValue(false)
        // Unwraps only one level, a ForzaException thrown directly or as the cause. Anything else
        // gives a null code and takes the toast branch.
        val exception = it as? ForzaException ?: it.cause as? ForzaException
        when (exception?.error) {
            "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
            "gss_unauthorized", "gss_token_error" -> AppEvents.runIfEnabled(null)
            else -> viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(it))
        }
        // Runs after every branch, so items is emptied whatever the error was.
        viewModel.items.postValue(emptyList())
    }
}
