/*
 * Handles a failed shop request for ProductCustomizeViewModel. It clears addingToCart, reacts to
 * the error code of a ForzaException found either as the exception or as its direct cause, and
 * then fires errorEvent.
 */
package app.shop

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class ShopErrorHandler(val viewModel: ProductCustomizeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        with(viewModel) {
            addingToCart.postValue(false)
            (exception as? ForzaException ?: exception.cause as? ForzaException)?.errorCode?.let {
                when (it) {
                    "gss_unauthorized", "gss_token_error" -> AppEvents.runIfEnabled(null)
                    "gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
                    else -> {
                        appContext.showToastOnMain(1, appContext.getErrorMessage(exception))
                    }
                }
            } ?: run {
                appContext.showToastOnMain(1, appContext.getErrorMessage(exception))
            }

            errorEvent.postValue(null)
        }
    }
}
