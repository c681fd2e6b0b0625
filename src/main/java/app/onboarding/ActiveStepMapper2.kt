package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

class ActiveStepMapper2(private val viewModel: ChatOnboardingViewModel) : Function1<ChatActiveStep, bw.b_2> {
    override fun invoke(item: ChatActiveStep): bw.b_2 {
        // Combines a steps reset (index 0) with handleActiveStep for the received step.
        return kw.h_2(ResetRunnable(viewModel, 0)).f(viewModel.handleActiveStep(item, false))
    }
}
