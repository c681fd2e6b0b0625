/*
 * Handles a click on a quiz item. For a confirmed user, it fetches the full quiz and hands the
 * result to QuizPublisher on success. Any other user gets a chat-bubble prompt instead.
 */
package app.comments

import app.feed2.QuizDefaultsInitializer
import app.rx.subscribe.subscribeBy
import app.match.QuizPublisher
import app.sync2.ResponseMapFunction
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Quiz

class QuizClickAction(
    private val fragment: ClubCommentsFragment
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Throws if the clicked item is not a Quiz.
        val item2 = item as Quiz
        if (CurrentUser.isConfirmed()) {
            val viewModel = fragment.viewModel
            val id = item2.id
            // The subscription is stored in the view model under the key "getQuiz".
            viewModel.putDisposable(
                "getQuiz",
                viewModel.viewState.api.getQuiz(id)
                    .map(ResponseMapFunction(QuizDefaultsInitializer, 4)).cast(Quiz::class.java)
                    .subscribeBy(onSuccess = QuizPublisher(viewModel))
            )
        } else {
            // When the fragment has no main activity, nothing is shown.
            fragment.mainActivity?.showChatBubble(
                fragment.getString(R.string.guest_user_poll_quiz)
            )
        }
    }
}
