/*
 * Adds nothing to Repository, so an implementation must override insert or insertAll, because each
 * default calls the other.
 */
package app.db2

import se.velrivik.pitch.model.entities.team.MatchResult

interface MatchResultRepository : Repository<MatchResult> {
}
