/*
 * Handles a click on a confirm, reject or edit answer in the chat onboarding by sending the
 * matching result to the activity-scoped view model and then sliding the fragment away. A click
 * counts only when the current step lists the answer's type among its available answers. If the
 * step or its list is null, or the type is not listed, nothing happens.
 */
package app.onboarding5

import androidx.activity.u
import androidx.fragment.app.activityViewModels
import app.chat.AnythingConfirmedEvent
import app.chat.AnythingEditedEvent
import app.onboarding.ChatOnboardingViewModel2
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.LogChannels

class ConfirmAnswerFragment : UserAgreementAnswersFragment() {

    private val viewModel by activityViewModels<ChatOnboardingViewModel2>()

    override fun onAnswerClicked(answer: Answer) {
        step?.let { step ->
            step.availableAnswers?.takeIf { it.contains(answer.type) }?.let {

                when (answer.type) {
                    Answer.Type.POSITIVE -> {
                        // The confirm event is recorded before the answer is posted.
                        AnythingConfirmedEvent().collectEvents(u.h)
                        viewModel.postAnswer(answer, true)
                    }
                    Answer.Type.NEGATIVE -> {
                        // The answer is posted first, and the step then goes back to SELECT_TYPE.
                        viewModel.postAnswer(answer, true)
                        viewModel.stepEvent.postValue(Step.SELECT_TYPE)
                    }
                    Answer.Type.EDIT -> {
                        // An edit posts false to submitEvent and posts no answer.
                        viewModel.submitEvent.postValue(false)
                        AnythingEditedEvent().collectEvents(u.h)
                    }
                    else -> LogChannels.appLog.logError(answer.type.toString(), null)
                }
                // This runs for every accepted type, including one that only logged an error.
                removeWithSlideAnimation()
            }
        }
    }
}
