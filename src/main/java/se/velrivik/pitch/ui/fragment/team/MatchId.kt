/*
 * Extracts a match's id, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.team.Match

object MatchId : Function1<Match, Long> {

    override fun invoke(match: Match): Long {
        return match.id
    }
}
