/*
 * Handles a like tap on a feed item: confirmed users toggle the like through the fragment's view
 * model, and everyone else gets a chat bubble message instead.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.view.View
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity

class LikeFeedAction(val fragment: DiscussFragment) : Function2<View, Feed, Unit> {
    override fun invoke(p1: View, p2: Feed) {
        if (CurrentUser.isConfirmed()) {
            fragment.viewModel.toggleArticleLike(p2)
        } else {
            // Nothing is shown when mainActivity is null.
            fragment.mainActivity?.showChatBubble(fragment.getString(R.string.guest_user_like_message))
        }
    }
}
