/*
 * Passes the home and away badge URLs of each match it receives to the fragment's lineup update.
 */
package app.comments

import se.velrivik.pitch.model.entities.team.Match

class MatchBadgesHandler(
    private val fragment: MatchLineupsFragment,
) : (Match) -> Unit {
    override fun invoke(match: Match) {
        fragment.updateLineups(
            homeBadgeUrl = match.homeTeamBadgeUrl,
            awayBadgeUrl = match.awayTeamBadgeUrl,
        )
    }
}
