/*
 * Forwards each MatchLineupData it receives to the fragment's updateLineups as the lineups data
 * argument.
 */
package app.comments

import se.velrivik.pitch.model.entities.match.MatchLineupData

class LineupDataHandler(
    private val fragment: MatchLineupsFragment,
) : (MatchLineupData) -> Unit {
    override fun invoke(data: MatchLineupData) {
        fragment.updateLineups(lineupsData = data)
    }
}
