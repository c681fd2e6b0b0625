/*
 * Handles a tap on a man-of-the-match answer. For confirmed users, it selects the answer locally
 * and posts the vote to the API. The subscription is kept on the view model, and errors go to
 * ManOfTheMatchErrorHandler. Other users see only a chat-bubble notice.
 */
package se.velrivik.pitch.ui.fragment.social

import com.ajansnaber.goztepe.R

import io.reactivex.rxkotlin.subscribeBy

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.PollAnswerBody

import app.quiz.ui.ManOfTheMatchErrorHandler

class ManOfTheMatchAnswerHandler(private val pagerFragment: SocialPagerFragment) : (ManOfTheMatch.ManOfTheMatchAnswer) -> Unit {
    override fun invoke(answer: ManOfTheMatch.ManOfTheMatchAnswer) {
        if (CurrentUser.isConfirmed()) {
            val viewModel = pagerFragment.viewModel
            // The answer is marked as selected before the vote is sent
            answer.selectAnswer()
            val repository = viewModel.viewState
            val parentPollId = answer.parentPollId
            // The vote goes to the answer's parent poll, and the answer's id is widened to Long
            // for the body.
            val body = PollAnswerBody(answer.id.toLong())
            val request = repository.api.answerPoll(parentPollId, body)
            viewModel.putDisposable(
                    "answerOnMotm",
                    request.subscribeBy(onError = ManOfTheMatchErrorHandler(answer, viewModel))
            )
        } else {
            pagerFragment.mainActivity?.showChatBubble(pagerFragment.getString(R.string.guest_user_poll_quiz))
        }
    }
}
