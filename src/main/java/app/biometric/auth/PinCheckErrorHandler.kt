/*
 * Handles a failed PIN check: it logs the error, then reports either pinUnprocessable or
 * pinCheckFailed.
 */
package app.biometric.auth

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.wrapClassName

internal class PinCheckErrorHandler(private val viewModel: BiometricAuthViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().e("Pin check error: $error", error)

        when {
            // An unprocessable_entity error clears the stored PIN before notifying. Any other
            // error only sends pinCheckFailed.
            error is ForzaException && error.errorCode() == "unprocessable_entity" -> {
                viewModel.pinCodeRepository.clearPin()
                viewModel.pinUnprocessable.notify()
            }

            else -> viewModel.pinCheckFailed.notify()
        }
    }
}
