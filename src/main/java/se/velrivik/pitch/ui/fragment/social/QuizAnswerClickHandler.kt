/*
 * Handles a quiz tap. For confirmed users, the page's view model loads that quiz by its id. Guests
 * get a chat-bubble notice instead.
 */
package se.velrivik.pitch.ui.fragment.social

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Quiz

class QuizAnswerClickHandler(private val pagerFragment: SocialPagerFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        if (CurrentUser.isConfirmed()) {
            pagerFragment.viewModel.loadQuiz(quiz.id)
        } else {
            pagerFragment.mainActivity?.showChatBubble(pagerFragment.getString(R.string.guest_user_poll_quiz))
        }
    }
}
