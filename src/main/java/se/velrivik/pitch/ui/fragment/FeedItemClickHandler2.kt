/*
 * Handles a click on a feed item by picking a destination and then either navigating there or
 * asking guests to finish registration. A locked item leads to the premium screen with the video
 * source. An accessible item opens the video details, with a flag that is true when the clicked
 * view has the comment id.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import app.nav.args.ActionGlobalGoPremium
import app.ui.handlers.ActionFeedToYoutubeVideoDetails
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections

class FeedItemClickHandler2(
    val fragment: FeedFragment
) : Function2<View, Feed, Unit> {

    override fun invoke(view: View, feed: Feed) {
        val navActionDirections: NavDirections = if (feed.canAccess().not()) {
            ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
        } else {
            ActionFeedToYoutubeVideoDetails(
                feed.id,
                view.id == R.id.comment,
            )
        }

        // Accessible items navigate for anyone; locked items reach the premium screen only for
        // confirmed users, while other users get a chat bubble instead.
        if (feed.canAccess() || CurrentUser.isConfirmed()) {
            NavHostFragment.findNavController(fragment).navigateWithDirections(navActionDirections)
        } else {
            (fragment.mainActivity as? MainActivity)?.showChatBubble(
                fragment.getString(R.string.guest_user_finish_registration)
            )
        }
    }

}
