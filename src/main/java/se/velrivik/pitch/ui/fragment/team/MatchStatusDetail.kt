/*
 * Extracts a match's status detail, which may be null, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusDetail : Function1<Match, MatchStatus.Detail?> {

    override fun invoke(match: Match): MatchStatus.Detail? {
        return match.statusDetail
    }
}
