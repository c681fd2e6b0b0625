/*
 * Routes a click on a media answer in the chat onboarding to the activity-scoped view model. A
 * click counts only when the current step lists the answer's type. Image, video and audio answers
 * store the answer and post its type. Text records a share event and posts an attach-text step.
 * OPEN_PREMIUM fires the close event. Any other type is only logged. The fragment is not removed
 * after a click.
 */
package app.onboarding5

import androidx.activity.u
import androidx.fragment.app.activityViewModels
import app.chat.ShareAnythingEvent
import app.chat.ShareOption
import app.onboarding.ChatOnboardingViewModel2
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.notify

class MediaAnswerFragment : UserAgreementAnswersFragment() {

    private val viewModel by activityViewModels<ChatOnboardingViewModel2>()



    override fun onAnswerClicked(answer: Answer) {
        step?.let { step ->
            step.availableAnswers?.takeIf { it.contains(answer.type) }?.let {

                when (answer.type) {
                    Answer.Type.IMAGE, Answer.Type.VIDEO, Answer.Type.AUDIO -> with(viewModel) {
                        // selectedAnswer is set before the event is posted, so an observer of the
                        // type can read the answer.
                        selectedAnswer = answer
                        answerTypeEvent.postValue(answer.type)
                    }
                    Answer.Type.TEXT -> {
                        ShareAnythingEvent(ShareOption.TEXT).collectEvents(u.h)
                        with(viewModel) {
                            selectedAnswer = answer
                            // The text step is built from the clicked answer itself.
                            stepEvents.postValue(ChatStep.attachTextStep(answer))
                        }
                    }
                    Answer.Type.OPEN_PREMIUM -> {
                        viewModel.closeEvent.notify()
                    }
                    else -> LogChannels.appLog.logError(answer.type.toString(), null)
                }
            }
        }
    }

}
