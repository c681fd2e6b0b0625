/*
 * Maps an active chat step to the view model's handleActiveStep result, passing false.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

class ActiveStepMapper(

        private val viewModel: ChatOnboardingViewModel
) : (ChatActiveStep) -> Any? {
    override fun invoke(step: ChatActiveStep): Any? = viewModel.handleActiveStep(step, false)

}
