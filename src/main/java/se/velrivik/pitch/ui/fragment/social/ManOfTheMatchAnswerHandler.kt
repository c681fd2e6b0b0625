package se.velrivik.pitch.ui.fragment.social

import com.ajansnaber.goztepe.R

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletablePeek
import app.rx.subscribe.g

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.PollAnswerBody

import socialmodel.ErrorLogger
import app.quiz.ui.ManOfTheMatchErrorHandler

class ManOfTheMatchAnswerHandler(private val pagerFragment: SocialPagerFragment) : (ManOfTheMatch.ManOfTheMatchAnswer) -> Unit {
    override fun invoke(answer: ManOfTheMatch.ManOfTheMatchAnswer) {
        // Guests cannot vote. They get the same chat bubble as for polls and quizzes.
        if (CurrentUser.isConfirmed()) {
            val viewModel = pagerFragment.viewModel
            // The answer is marked as selected before the vote is sent
            answer.selectAnswer()
            val repository = viewModel.pollRepository
            val parentPollId = answer.parentPollId
            // The vote is posted against the parent poll's id, with this answer's id in the body.
            val body = PollAnswerBody(answer.id)
            val request = repository.service.postPollAnswer(parentPollId, body)
            val errorLogger = ErrorLogger()
            val emptyAction = a_2.d
            // The subscription is kept in the view model under "answerOnMotm". Failures go to
            // ManOfTheMatchErrorHandler along with the answer and view model.
            viewModel.putDisposable(
                    "answerOnMotm",
                    m_2(request, emptyAction, emptyAction, errorLogger).g(ManOfTheMatchErrorHandler(answer, viewModel))
            )
        } else {
            pagerFragment.mainActivity?.showChatBubble(pagerFragment.getString(R.string.guest_user_poll_quiz))
        }
    }
}
