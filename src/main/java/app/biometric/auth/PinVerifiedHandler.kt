/*
 * Completion callback for PIN verification: it logs the success and posts pinSuccess, the event
 * biometric sign-in also uses.
 */
package app.biometric.auth

import se.velrivik.pitch.utils.wrapClassName

internal class PinVerifiedHandler(private val viewModel: BiometricAuthViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.wrapClassName().d("Pin verified")
        viewModel.pinSuccess.postValue(null)
    }
}
