/*
 * Handles a chat registration result by logging success or failure with the step's answer, step
 * and payload; on failure it also dismisses answers and posts the exception to the error event.
 */
package app.onboarding5

import app.login2.OnboardingViewModel
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatResultHandler(
    private val fragment: RegisterChatFragment,
    private val step: OnboardingViewModel.OnPostNext
) :
        Function1<Result<Unit>, Unit> {

    override fun invoke(result: Result<Unit>) {
        val isFailure = result.isFailure
        fragment.chatViewModel.logEvent(!isFailure, step.answer, step.step, step.payload)
        if (isFailure) {
            fragment.dismissAnswers()
            fragment.chatViewModel.errorEvent.postValue(result.exceptionOrNull())
        }
    }
}
