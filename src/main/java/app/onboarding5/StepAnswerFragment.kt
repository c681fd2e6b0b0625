/*
 * Filters answer clicks: a click does nothing with no step, or when the step's available answers
 * lack its type. Positive answers go to the base handler, log-in and negative answers open login,
 * and any other type is logged.
 */
package app.onboarding5

import app.login2.OnboardingViewModel
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.AppLogs

class StepAnswerFragment : UserAgreementAnswersFragment() {

    override fun onAnswerClicked(answer: Answer) {
        val step = step
        if (step == null || step.availableAnswers?.contains(answer.type) != true) {
            return
        }
        when (answer.type) {
            Answer.Type.POSITIVE -> super.onAnswerClicked(answer)
            Answer.Type.LOG_IN, Answer.Type.NEGATIVE -> chatViewModel.postOpenLogin()
            else -> AppLogs.log.message("ERROR: unknown answer type ${answer.type}")
        }
    }
}
