package app.onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class StepAnswerClearer(
        private val fragment: SMAChatFragment
) : (Step) -> Unit {
    override fun invoke(step: Step) {
        val viewModel = fragment.viewModel
        // Clears the answer of the latest chat step with the same id.
        viewModel.steps.lastOrNull { it.id == step.stepId }?.clearAnswer()
        // Listeners are notified even when no step matched and nothing was cleared.
        viewModel.notifyStepsChanged()
    }
}
