/*
 * Extracts a match's score, which may be null, for use as a function value.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Score

internal object MatchScore : Function1<Match, Score?> {

    override fun invoke(match: Match): Score? {
        return match.score
    }
}
