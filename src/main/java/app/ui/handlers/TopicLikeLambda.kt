/*
 * Like handler for a topic: confirmed users toggle the like through the comment view model, and
 * all other users get the guest message instead. Neither the view nor the feed argument is read.
 */
package app.ui.handlers

import android.view.View
import app.databinding.TopicDetailsBinding2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicLikeLambda(
    private val binding: TopicDetailsBinding2,
    private val fragment: TopicDetailsFragmentNew,
) : (View, Feed) -> Unit {
    override fun invoke(
        p1: View,
        p2: Feed,
    ) {
        if (CurrentUser.isConfirmed()) {
            fragment.commentViewModel.toggleLike()
            return
        }
        // The bubble appears only when mainActivity is non-null and is placed using the comment
        // input's measured height.
        fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_like_message), binding.commentInput.measuredHeight)
    }
}
