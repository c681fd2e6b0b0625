/*
 * Handles a failed shop request for one address. It clears isLoading and lets
 * CartViewModel.handleNetworkError take the error first. Otherwise it logs the error and reacts by
 * ForzaException code, as the address deletion handler does.
 */
package app.address

import android.widget.Toast
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.wrapClassName

class ShopErrorHandler(
		private val viewModel: CartViewModel,
		private val address: Address
): (Throwable) -> Unit {
	override operator fun invoke(th: Throwable) {
		viewModel.isLoading.postValue(false)
		// A true result stops here, skipping the log and the toast. The AddressResetAction built
		// with this address is what handleNetworkError receives.
		if (CartViewModel.handleNetworkError(viewModel, th, AddressResetAction(viewModel, address))) {
			return
		}
		// A null localized message is logged as an empty string.
		viewModel.wrapClassName().errorSink.logError(th.getLocalizedMessage().orEmpty(), th)
		val exception = th as? ForzaException ?: th.cause as? ForzaException
		when (exception?.errorCode) {
			"gss_unauthorized", "gss_token_error" -> AppEvents.runIfEnabled(null)
			"gss_email_is_not_confirmed" -> AppEvents.postFlag(true)
			else -> viewModel.appContext.showToastOnMain(
					Toast.LENGTH_LONG,
					viewModel.appContext.getErrorMessage(th))
		}
	}
}
