/*
 * Handles a failed address save by clearing the owner's deleting flag, logging the error and
 * reacting to the error code of a ForzaException taken from the exception itself or from its
 * direct cause.
 */
package app.address

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

class AddressSaveErrorHandler(private val owner: AddressEditViewModel) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        owner.isDeleting.postValue(false)
        owner.wrapClassName().silentSink.logError("Address cannot be saved", exception)
        val e = (exception as? ForzaException) ?: exception.cause as? ForzaException
        // A missing code, or any code not listed here, falls through to a toast with the error
        // message.
        when (e?.errorCode) {
            "gss_token_error", "gss_unauthorized" -> { AppEvents.runIfEnabled(null) }
            "gss_email_is_not_confirmed" -> {
                AppEvents.postFlag(true)
            }
            else -> owner.appContext.showToastOnMain(
                1,
                owner.appContext.getErrorMessage(exception)
            )
        }
    }
}
