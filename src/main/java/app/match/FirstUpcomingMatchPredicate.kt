package app.match

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled

// True when the given match is the first upcoming or live match of the list.
internal class FirstUpcomingMatchPredicate(private val match: Match) : Function1<List<*>, Boolean> {
    override fun invoke(p1: List<*>): Boolean {
        val isEligible = !isHideCommentsEnabled() && AppConfig.current.settings().nextMatchEnabled;
        // Non-Match entries are dropped and only BEFORE or LIVE matches count, so an absent id
        // gives -1 and returns false.
        return isEligible && p1.filterIsInstance<Match>().filter {
            it.matchStatus == MatchStatus.BEFORE || it.matchStatus == MatchStatus.LIVE
        }.indexOfFirst {
            it.id == match.id
        } == 0
    }

}
