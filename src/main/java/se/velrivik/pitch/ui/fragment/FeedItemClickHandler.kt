/*
 * Handles a tap on a feed item by choosing a navigation target and then either navigating or
 * prompting the user. Accessible feeds open article details, with the comment flag set when the
 * tapped view is the comment button. Other feeds target the premium screen with the article
 * subscription source.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import com.ajansnaber.goztepe.R
import app.ui.handlers.ActionFeedToArticleDetails
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections

class FeedItemClickHandler(private val fragment: FeedFragment) : (View, Any?) -> Unit {

    override fun invoke(clickedView: View, item: Any?) {
        val feed = item as Feed

        val action = if(feed.canAccess()) {
            ActionFeedToArticleDetails(
                feed.id,
                clickedView.id == R.id.comment
            )
        } else {
            val sourceId = SubscriptionSourceView.ARTICLE

            ActionGlobalGoPremium(sourceId)
        }

        // Navigation happens when the feed is accessible or the user is confirmed. An unconfirmed
        // user tapping a locked feed sees the registration chat bubble instead of the premium
        // screen.
        if (feed.canAccess() || CurrentUser.isConfirmed()) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(
                    action
            )
        } else {
            (fragment.mainActivity as? MainActivity)?.showChatBubble(
                    fragment.getString(R.string.guest_user_finish_registration)
            )
        }
    }
}
