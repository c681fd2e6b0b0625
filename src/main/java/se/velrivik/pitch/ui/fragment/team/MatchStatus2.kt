/*
 * Extracts a match's matchStatus, which may be null, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatus2 : Function1<Match, MatchStatus?> {

    override fun invoke(match: Match): MatchStatus? {
        return match.matchStatus
    }
}
