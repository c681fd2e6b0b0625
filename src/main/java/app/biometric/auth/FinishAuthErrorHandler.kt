/*
 * Error callback for finishing biometric sign-in: it logs the error and posts failEvent, and an
 * unprocessable_entity error also disables biometrics.
 */
package app.biometric.auth

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.wrapClassName

internal class FinishAuthErrorHandler(private val viewModel: BiometricAuthViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().e("FinishAuthFlow error", error)
        viewModel.failEvent.postValue(null)

        if (error is ForzaException && error.errorCode() == "unprocessable_entity") {
            viewModel.biometricRepository.disable()
        }
    }
}
