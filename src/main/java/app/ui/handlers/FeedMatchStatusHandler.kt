/*
 * Callback given the match list. When the feed is still the current destination, odds are enabled
 * for the app flavor and the first match's status is BEFORE or LIVE, it asks the fragment's view
 * model to load pinned odds for that match and passes the result to AdLoadedHandler3.
 */
package app.ui.handlers

import ads.PageItem
import ads.toMatchState
import app.match.AdLoadedHandler3
import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.AppFlavor

class FeedMatchStatusHandler(private val fragment: FeedFragment) : (List<Match>) -> Unit {

    override fun invoke(matches: List<Match>) {
        // The first match is treated as pinned; an empty list throws IndexOutOfBoundsException.
        val pinnedItem = matches[0]

        val destination = fragment.findNavController().currentDestination

        // Checking the current destination skips the request if navigation has already left the
        // feed when the data arrives.
        if (destination?.id == R.id.feed
            && AppFlavor.featureSettings.oddsEnabled
            && (pinnedItem.matchStatus == MatchStatus.BEFORE || pinnedItem.matchStatus == MatchStatus.LIVE)
        ) {
            val viewModel = fragment.viewModel
            viewModel.pinnedOdds().subscribe(
                PageItem.FeedPinnedMatchOdds(
                    pinnedItem.matchStatus?.toMatchState(),
                    pinnedItem.externalId
                ),
                AdLoadedHandler3(viewModel)
            )
        }
    }
}
