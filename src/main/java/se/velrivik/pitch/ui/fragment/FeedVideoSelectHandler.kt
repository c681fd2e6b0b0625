/*
 * Selecting a video feed item passes through the same access gate as FeedVideoClickHandler but
 * targets the feed-to-video-details action. For confirmed users, a locked item leads to the
 * premium screen tagged VIDEO. Unconfirmed users on a locked item get the registration bubble
 * instead.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.ui.handlers.ActionFeedToVideoDetails
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections

class FeedVideoSelectHandler(private val fragment: FeedFragment) : Function2<View, Feed, Unit> {

    override fun invoke(view: View, feed: Feed) {
        val dest = if (feed.canAccess() == false) {
            ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
        } else {
            // The livestream flag is true only for Type.LIVESTREAM, and the comment flag only when
            // the tapped view has the comment id; a missing live value becomes false.
            ActionFeedToVideoDetails(
                    feed.id,
                    feed.type == Type.LIVESTREAM,
                    view.id == R.id.comment,
                    feed.live ?: false
            )
        }
        // Example: canAccess false with a confirmed user navigates to premium; canAccess true
        // navigates to details whatever the confirmation state.
        if (feed.canAccess() || CurrentUser.isConfirmed()) {
            NavHostFragment.findNavController(fragment).navigateWithDirections(dest)
        } else {
            (fragment.mainActivity as? MainActivity)?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
        }
    }
}
