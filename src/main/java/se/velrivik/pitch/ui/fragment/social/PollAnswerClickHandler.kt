/*
 * Routes a poll answer tap. Confirmed users send it through the page's view model and report it to
 * the shared view model, and guests see a chat-bubble notice instead.
 */
package se.velrivik.pitch.ui.fragment.social

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.social.Poll

class PollAnswerClickHandler(private val pagerFragment: SocialPagerFragment) : (Poll.PollAnswer) -> Unit {
    override fun invoke(answer: Poll.PollAnswer) {
        if (CurrentUser.isConfirmed()) {
            pagerFragment.viewModel.answerPoll(answer)
            pagerFragment.sharedViewModel.onPollAnswered(answer, null)
        } else {
            pagerFragment.mainActivity?.showChatBubble(pagerFragment.getString(R.string.guest_user_poll_quiz))
        }
    }

}
