/*
 * Handles a topic like click. A confirmed user toggles the like through the comment view model,
 * and any other user sees a chat bubble with the guest like message.
 */
package app.ui.handlers

import android.view.View
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import app.databinding.TopicDetailsBinding

class TopicLikeClickHandler(
    private val binding: TopicDetailsBinding,
    private val fragment: TopicDetailsFragment
) : (View, Feed) -> Unit {
    /**
     * The bubble is offset by the measured height of the binding's root view, which stays 0 until
     * that view has been measured.
     */
    override fun invoke(v: View, item: Feed) {
        if (CurrentUser.isConfirmed()) {
            fragment.commentViewModel.toggleLike()
        } else {
            (fragment.mainActivity)?.showChatBubble(
                fragment.getString(R.string.guest_user_like_message),
                offset = binding.root.measuredHeight
            )
        }
    }
}
