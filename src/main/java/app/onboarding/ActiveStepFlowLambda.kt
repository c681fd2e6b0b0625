/*
 * Builds a Completable that defers removeLastStep until subscription, while handleActiveStep(step,
 * true) is called immediately when invoked.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import io.reactivex.Completable

class ActiveStepFlowLambda(
        private val viewModel: ChatOnboardingViewModel
) : (ChatActiveStep) -> Any? {
    override fun invoke(step: ChatActiveStep): Any? = Completable.fromAction { viewModel.removeLastStep() }.andThen(viewModel.handleActiveStep(step, true))

}
