/*
 * Routes a tap on a series feed item to ToBrivoLixDetailsAction, or to ActionGlobalGoPremium with
 * the VIDEO source when the user cannot access the feed.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.ui.activity.MainActivity
import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.feed3.ToBrivoLixDetailsAction
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.navigateWithDirections

class SeriesFeedClickHandler(
        private val fragment: SingleSeriesFragment
) : (View, Feed) -> Unit {
    override fun invoke(v: View, feed: Feed) {
        val action = when {
            // The details action carries whether the type is LIVESTREAM, whether the tapped view
            // has the comment id, and live, where null counts as false.
            !feed.canAccess() -> ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
            else -> ToBrivoLixDetailsAction(
                    feed.id,
                    feed.type == Type.LIVESTREAM,
                    v.id == R.id.comment,
                    feed.live ?: false
            )
        }
        when {
            // A confirmed user navigates even to a locked feed; an unconfirmed one sees the
            // registration chat bubble instead.
            feed.canAccess() || CurrentUser.isConfirmed() -> NavHostFragment.findNavController(fragment).navigateWithDirections(action)
            else -> (fragment.mainActivity as? MainActivity)?.showChatBubble(
                    fragment.getString(R.string.guest_user_finish_registration)
            )
        }
    }
}
