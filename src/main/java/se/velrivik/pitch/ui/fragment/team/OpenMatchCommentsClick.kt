/*
 * Handles a click on a team match card by sending a match card analytics event, then navigating to
 * that match's details.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import analytics.context
import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import app.team.binding.ActionTeamToMatchDetails
import analytics.events.MatchCardEvent
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.navigateWithDirections

internal class OpenMatchCommentsClick(private val fragment: FootballTeamFragment) : Function2<View, Match, Unit> {

    override fun invoke(view: View, match: Match) {
        // The analytics event goes out before navigation and is tagged with the team location.
        with(MatchCardEvent(MatchCardEvent.Location.TEAM)) {
            send(context)
        }

        // The third argument is true only when the click came from the view-all-comments view, and
        // the team slug comes from the team view model.
        fragment.findNavController().navigateWithDirections(
            ActionTeamToMatchDetails(
                match.id,
                fragment.teamViewModel.getTeamSlug(),
                view.id == R.id.viewAllComments,
                true,
                -1L,
                -1L,
                "",
                -1L,
                null
            )
        )
    }
}
