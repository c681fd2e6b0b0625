/*
 * Reacts to a failed address deletion. It clears isDeleting and logs the error, then sends the
 * session and unconfirmed-email error codes to AppEvents and shows any other failure as a long
 * toast.
 */
package app.address

import android.widget.Toast
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

class AddressDeleteErrorHandler(private val viewModel: AddressEditViewModel): (Throwable) -> Unit {
	override operator fun invoke(err: Throwable) {
		viewModel.isDeleting.postValue(false)
		viewModel.wrapClassName().errorSink.logError("Address cannot be deleted", err)
		// Only the error or its direct cause is checked, so a ForzaException nested deeper ends in
		// the toast branch.
		val exception = err as? ForzaException ?: err.cause as? ForzaException
		when (exception?.errorCode) {
			"gss_unauthorized", "gss_token_error" -> AppEvents.runIfEnabled(null)
			"gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
			else -> viewModel.appContext.showToastOnMain(
					Toast.LENGTH_LONG,
					viewModel.appContext.getErrorMessage(err))
		}
	}
}
