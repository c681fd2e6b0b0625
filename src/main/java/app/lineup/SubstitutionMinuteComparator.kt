/*
 * Orders bench players by the minute they came on, looked up by id. compareValues places players
 * with no known minute first.
 */
package app.lineup

import app.events.Lineup2.PitchPlayer
import se.velrivik.pitch.model.entities.match.SubstitutionDetails

class SubstitutionMinuteComparator(
    private val substitutionDetails: Map<Long, SubstitutionDetails>
) : Comparator<PitchPlayer> {
    override fun compare(o1: PitchPlayer, o2: PitchPlayer): Int {
        return compareValues(substitutionDetails[o1.id]?.minute, substitutionDetails[o2.id]?.minute)
    }
}
