/*
 * Receives a phone validation result. On success it stores the full phone number in the profile
 * form and submits the fragment's first answer for the current step. On failure it only logs a
 * failed event for that answer.
 */
package app.onboarding5

import app.login2.PhoneVerificationViewModel

class AuthStateHandler(private val fragment: PhoneAnswerInputFragment) :
    (PhoneVerificationViewModel.PhoneValidationResult) -> Unit {
    override fun invoke(result: PhoneVerificationViewModel.PhoneValidationResult) {
        if (result.success) {
            fragment.answersViewModel.profileForm.phoneNumber.value = result.fullPhone
            fragment.answersViewModel.onAnswerSubmitted(fragment.answers?.get(0), currentStep = fragment.currentStep)
        } else {
            fragment.answersViewModel.logEvent(false, fragment.answers?.get(0), fragment.currentStep, null)
        }
    }
}
