/*
 * Sorts matches by kickoff time, null times first; a non-Match item makes the cast throw.
 */
package app.match

import se.velrivik.pitch.model.entities.team.Match

internal class KickoffTimeComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as Match).kickoffAt, (b as Match).kickoffAt)
    }
}
