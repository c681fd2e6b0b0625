/*
 * Checks whether the given match comes first among the BEFORE or LIVE matches in a mixed item
 * list. It returns false when hide-comments is enabled or next-match is turned off in settings.
 */
package app.match

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled

class UpcomingMatchChecker(private val match: Match) : Function1<List<Any>, Boolean> {
    override fun invoke(items: List<Any>): Boolean {
        if (isHideCommentsEnabled() || !AppConfig.current.settings().nextMatchEnabled) {
            return false
        }

        val matches = items.filterIsInstance<Match>()
        val filteredMatches = matches.filter {
            it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE
        }

        // indexOfFirst gives -1 when the match is absent. For example, with statuses [AFTER,
        // LIVE(id 4), BEFORE(id 9)] and match id 4, the filtered list is [4, 9], the index is 0,
        // and the result is true.
        return filteredMatches.indexOfFirst { it.id == match.id } == 0
    }
}
