/*
 * Opens topic details for a tapped feed item by building navigation directions from the feed's id
 * and navigating through the nav controller of the host fragment.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.view.View
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.nav.args.ActionDiscussToTopicDetails
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.navigateWithDirections

class FeedItemClickAction(val fragment: DiscussFragment) : Function2<View, Feed, Unit> {
    override fun invoke(p1: View, p2: Feed) {
        val navController = NavHostFragment.findNavController(fragment)
        // The third argument is true only when the tapped view has id R.id.comment.
        val key = ActionDiscussToTopicDetails(
            p2.id,
            null,
            p1.id == R.id.comment
        )
        navController.navigateWithDirections(key)
    }
}
