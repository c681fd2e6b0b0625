/*
 * For a signed-in user, asks the view model to load that user's Starting11 score for the given
 * match; with no user it does nothing.
 */
package app.comments

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.model.entities.team.Match

internal class UserLineupLoader(private val fragment: ClubCommentsFragment) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The match must be non-null whenever a user id exists, since match!! throws otherwise.
        val match = p1 as Match?
        CurrentUser.getCurrentUser()?.id?.let { userId ->
            fragment.viewModel.loadStarting11MatchScore(match!!.id, userId.toString(), Starting11LineupType.USER)
        }
    }
}
