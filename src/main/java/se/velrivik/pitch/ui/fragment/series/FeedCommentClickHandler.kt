/*
 * Routes a tap on a feed item: a feed the user cannot access maps to ActionGlobalGoPremium with
 * the VIDEO source, any other to YouTube video details, flagged when the tapped view is the
 * comment view.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.ui.activity.MainActivity
import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.feed3.ToYoutubeVideoDetailsAction
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.navigateWithDirections

class FeedCommentClickHandler(
        private val fragment: SingleSeriesFragment
) : (View, Feed) -> Unit {
    override fun invoke(v: View, feed: Feed) {
        val action = when {
            !feed.canAccess() -> ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
            else -> ToYoutubeVideoDetailsAction(feed.id, v.id == R.id.comment)
        }
        when {
            // Unconfirmed users tapping a locked feed get a registration chat bubble instead, or
            // nothing when the activity is not MainActivity.
            feed.canAccess() || CurrentUser.isConfirmed() -> NavHostFragment.findNavController(fragment).navigateWithDirections(action)
            else -> (fragment.mainActivity as? MainActivity)?.showChatBubble(
                    fragment.getString(R.string.guest_user_finish_registration)
            )
        }
    }
}
