/*
 * Forwards a PostNextEvent's payload, step and attach message to the fragment's view model, with a
 * FailureHandler that dismisses answers on failure.
 */
package app.onboarding

import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class AnswerSubmitLambda(

        private val fragment: SMAChatFragment
) : (ChatOnboardingViewModel2.PostNextEvent) -> Unit {
    override fun invoke(event: ChatOnboardingViewModel2.PostNextEvent) {
        val viewModel = fragment.viewModel
        viewModel.submitAnswer(event.payload, event.step, event.attachMessage,
                FailureHandler(fragment))
    }
}
