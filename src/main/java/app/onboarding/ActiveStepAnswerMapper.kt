/*
 * Turns an active chat step into a StepAnswerModel: it takes the last step's id and first answer
 * option, builds a payload from that option, and converts the payload's display form into a step
 * answer.
 */
package app.onboarding

import app.profile.OnboardingForm
import app.onboarding4.getOnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.chat.StepAnswerModel
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep

//Converts the last step of an active step to a [StepAnswerModel]
class ActiveStepAnswerMapper(
    private val resolver: OnboardingForm,
    private val presenter: ChatOnboardingViewModel
) : (ChatActiveStep) -> StepAnswerModel {
    override fun invoke(activeStep: ChatActiveStep): StepAnswerModel {
        // last() throws on an empty fullStepsList, and answerOptions[0] likewise needs at least
        // one option.
        val step = activeStep.fullStepsList.last()
        val stepEntity = step.step ?: throw IllegalStateException()
        return StepAnswerModel(
            stepEntity.stepId,
            getOnboardingStepAnswerPayload(resolver,
                stepEntity,
                step.answerOptions[0],
                presenter.appContext
            )
                .getAsAnswerForDisplay(stepEntity)
                .toStepAnswer()
        )
    }
}
