/*
 * Formats a match as one line ending in a newline: id, home-away team names, then kickoff.
 */
package app.feed2

import se.velrivik.pitch.model.entities.team.Match

object MatchSummaryFormatter : (Match) -> String {
    override fun invoke(it: Match): String =
        "${it.id} ${it.homeTeamName}-${it.awayTeamName} ${it.kickoffAt}\n"
}
