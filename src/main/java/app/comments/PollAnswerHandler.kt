/*
 * Handles a tap on a poll answer. Unconfirmed users only get a chat bubble prompt and the method
 * returns early. Otherwise the answer is marked selected, posted to the poll API under its parent
 * poll id with the subscription stored as answerOnPoll and errors sent to a toast handler, and the
 * club view model is told about the answer.
 */
package app.comments

import app.feed2.ActionRunnable
import app.match.ErrorToastHandler
import app.match.PollAnswerViewModel
import app.rx.subscribe.subscribeBy
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.PollAnswerBody

class PollAnswerHandler(
    private val fragment: ClubCommentsFragment,
) : (Poll.PollAnswer) -> Unit {
    override fun invoke(answer: Poll.PollAnswer) {
        if (!CurrentUser.isConfirmed()) {
            fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_poll_quiz))
            return
        }

        val viewModel = fragment.viewModel
        answer.selectAnswer()
        val repository = viewModel.viewState
        val parentPollId = answer.parentPollId
        val body = PollAnswerBody(answer.id.toLong())
        val request = repository.api.answerPoll(parentPollId, body)
        viewModel.putDisposable(
            "answerOnPoll",
            request.doOnComplete(ActionRunnable(answer, 2)).subscribeBy(onError = ErrorToastHandler(viewModel)),
        )
        // Runs right after subscribing rather than on completion; the cast throws if clubViewModel
        // is not a PollAnswerViewModel, and the match passed along may be null.
        val pollViewModel = fragment.clubViewModel as PollAnswerViewModel
        pollViewModel.onPollAnswered(answer, fragment.viewModel.match.value)
    }
}
