/*
 * Returns true only when the given match is the first BEFORE or LIVE match in the list. It gives
 * the same result as UpcomingMatchChecker.
 */
package app.match

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled

class UpcomingMatchFilter(private val match: Match) : Function1<List<Any>, Boolean> {
    override fun invoke(matches: List<Any>): Boolean {
        return when {
            // Either config check short-circuits to false before the list is scanned.
            isHideCommentsEnabled() -> false
            !AppConfig.current.settings().nextMatchEnabled -> false
            else -> {
                // Items that are not a Match are dropped. For example, with statuses [BEFORE(id
                // 2), LIVE(id 5)], match id 5 sits at index 1, so the result is false.
                matches
                    .filterIsInstance<Match>()
                    .filter { it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE }
                    .indexOfFirst { it.id == match.id } == 0
            }
        }
    }
}
