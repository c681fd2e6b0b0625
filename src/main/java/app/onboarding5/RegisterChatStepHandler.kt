/*
 * Handles an OnPostNext event for RegisterChatFragment by closing its open panels and submitting
 * the step's payload as a card, with results going to RegisterChatResultHandler.
 */
package app.onboarding5

import app.login2.OnboardingViewModel
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatStepHandler(val fragment: RegisterChatFragment) :
    (OnboardingViewModel.OnPostNext) -> Unit {
    override fun invoke(event: OnboardingViewModel.OnPostNext) {
        // The profile panel is dismissed only after the jersey and surname steps.
        if (event.step == Step.SELECT_JERSEY || event.step == Step.INPUT_USER_SURNAME) {
            RegisterChatFragment.dismissProfile(fragment)
        }
        RegisterChatFragment.closeAnswers(fragment)
        fragment.viewModel.submitAnswer(
            event.payload,
            event.step,
            showCard = true,
            RegisterChatResultHandler(fragment, event)
        )
    }
}
