/*
 * Handles a tap on an article feed item by picking a destination, then either navigating or
 * showing a registration prompt. A locked item leads to the premium screen tagged ARTICLE; an
 * accessible one opens the remote resource screen for the feed id.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.ui.handlers.ActionFeedToRemoteResource
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections

class FeedArticleClickHandler(private val fragment: FeedFragment) : Function2<View, Feed, Unit> {
    override fun invoke(view: View, feed: Feed) {
        val dest = if (feed.canAccess() == false) {
            ActionGlobalGoPremium(SubscriptionSourceView.ARTICLE)
        } else {
            // The second argument is true only when the tapped view has the comment id, so a tap
            // on the comment view opens the resource with that flag set.
            ActionFeedToRemoteResource(feed.id, view.id == R.id.comment, null)
        }
        // Cases: access granted navigates to the resource; access denied for a confirmed user
        // navigates to premium; access denied for an unconfirmed user shows the chat bubble, but
        // only when mainActivity is a MainActivity.
        if (feed.canAccess() || CurrentUser.isConfirmed()) {
            NavHostFragment.findNavController(fragment).navigateWithDirections(dest)
        } else {
            (fragment.mainActivity as? MainActivity)?.showChatBubble(fragment.getString(R.string.guest_user_finish_registration))
        }
    }
}
