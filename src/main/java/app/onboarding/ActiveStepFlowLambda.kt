package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import app.paging.ResetRunnable

class ActiveStepFlowLambda(
        private val viewModel: ChatOnboardingViewModel
) : (ChatActiveStep) -> Any? {
    /**
     * Handles the step with true, unlike ActiveStepMapper, which passes false.
     */
    override fun invoke(step: ChatActiveStep): Any? = kw.h_2(ResetRunnable(viewModel, 1)).f(viewModel.handleActiveStep(step, true))

}
