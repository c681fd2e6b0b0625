/*
 * Completion callback that posts pinSuccess once the biometric challenge is verified.
 */
package app.biometric.auth

internal class PinSuccessNotifier(private val viewModel: BiometricAuthViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.pinSuccess.postValue(null)
    }
}
