/*
 * Likes or unlikes a topic for confirmed users, while other users see a chat bubble with a guest
 * message instead.
 */
package app.discuss

import android.view.View
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity

class TopicLikeClickHandler(private val fragment: DiscussPageFragment) :
    (View, Feed) -> Unit {
    override fun invoke(view: View, topik: Feed) {
        if (CurrentUser.isConfirmed()) {
            fragment.model.toggleTopicLike(topik)
        } else {
            // When the fragment has no main activity, nothing is shown.
            val activity: MainActivity? = fragment.mainActivity
            activity?.showChatBubble(fragment.getString(R.string.guest_user_like_message))
        }
    }
}
