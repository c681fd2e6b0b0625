/*
 * Participant predicate that accepts every participant, so it serves as the default filter for
 * participant bindings.
 */
package app.leaderboard.binding

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant

object AlwaysTrueParticipantFilter : (Starting11Participant) -> Boolean {
    override fun invoke(p1: Starting11Participant) = true
}
