/*
 * Reports the tapped feed's isNew value as a user property, then picks a destination:
 * ActionGlobalGoPremium for feeds the user cannot access, video details otherwise.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.ui.activity.MainActivity
import android.view.View
import androidx.activity.u
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.feed3.ToVideoDetailsAction
import events.NewFeedUserProperty
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.navigateWithDirections

class NewFeedTrackingClickHandler(
        private val fragment: SingleSeriesFragment
) : (View, Feed) -> Unit {
    override fun invoke(v: View, feed: Feed) {
        val feedUserPropertyStream = NewFeedUserProperty(feed.isNew)
        // Sent on every tap, before the access check, even when no navigation follows.
        feedUserPropertyStream.send(u.h)
        val action = when {
            // Details get a livestream flag from the type, a comment flag from the tapped view id,
            // and live, where null counts as false.
            !feed.canAccess() -> ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
            else -> ToVideoDetailsAction(
                    feed.id,
                    feed.type == Type.LIVESTREAM,
                    v.id == R.id.comment,
                    feed.live ?: false
            )
        }
        when {
            // Unconfirmed users on a locked feed get a chat bubble instead.
            feed.canAccess() || CurrentUser.isConfirmed() -> NavHostFragment.findNavController(fragment).navigateWithDirections(action)
            else -> (fragment.mainActivity as? MainActivity)?.showChatBubble(
                    fragment.getString(R.string.guest_user_finish_registration)
            )
        }
    }
}
