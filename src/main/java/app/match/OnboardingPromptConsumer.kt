/*
 * Decides which enrollment signal to fire for a user, checking the pin code before biometrics. An
 * unset pin whose prompt was not skipped fires reconnectSignal. Otherwise, a set pin together with
 * available but not enabled biometrics fires refreshSignal, unless the biometric prompt state is
 * NEVER_ASK.
 */
package app.match

import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.notifyUnit

class OnboardingPromptConsumer(private val viewModel: SessionViewModel) :
    (User) -> Unit {
    override fun invoke(user: User) {
        // A skipped pin prompt falls through to the biometric branch, but that branch also
        // requires a pin. A skipped prompt with no pin therefore fires nothing.
        if (viewModel.lazyContext.value.enrollPinCodePromptState.value != EnrollPinCodePromptState.SKIPPED && !viewModel.pinCodeRepository.isPinSet()) {
            viewModel.reconnectSignal.notifyUnit()
        } else {
            val hasBiometric = viewModel.biometricRepository.canUseBiometrics()
            val isBiometricEnrolled = viewModel.biometricRepository.isBiometricEnabled()
            val enrollPrompState = viewModel.lazyContext.value.enrollBiometricPromptState.value
            if (viewModel.pinCodeRepository.isPinSet() && hasBiometric && !isBiometricEnrolled) {
                // Any other prompt state, including null, lets the signal fire.
                if (enrollPrompState != EnrollBiometricPromptState.NEVER_ASK) {
                    viewModel.refreshSignal.notifyUnit()
                }
            }
        }
    }
}
