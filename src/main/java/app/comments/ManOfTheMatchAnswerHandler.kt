/*
 * Handles a tap on a man-of-the-match answer. Unconfirmed users only see a chat bubble asking them
 * to finish registration, and nothing is selected or sent. For confirmed users the answer is
 * marked selected locally, then posted to the poll API under its parent poll id, with the
 * subscription kept by the view model under the key answerOnMotm.
 */
package app.comments

import app.match.ErrorHandler
import app.quiz.ui.QuizCompletionAction
import app.rx.subscribe.subscribeBy
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.PollAnswerBody

class ManOfTheMatchAnswerHandler(
    private val fragment: ClubCommentsFragment,
) : (ManOfTheMatch.ManOfTheMatchAnswer) -> Unit {
    override fun invoke(answer: ManOfTheMatch.ManOfTheMatchAnswer) {
        if (!CurrentUser.isConfirmed()) {
            fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
            return
        }
        val viewModel = fragment.viewModel
        // Marked before the request is built, so the selection shows without waiting for the
        // server; failures go to ErrorHandler along with this answer.
        answer.selectAnswer()
        val repository = viewModel.viewState
        val parentPollId = answer.parentPollId
        val body = PollAnswerBody(answer.id.toLong())
        val request = repository.api.answerPoll(parentPollId, body)
        viewModel.putDisposable(
            "answerOnMotm",
            request.doOnComplete(QuizCompletionAction()).subscribeBy(onError = ErrorHandler(answer, viewModel)),
        )
    }
}
