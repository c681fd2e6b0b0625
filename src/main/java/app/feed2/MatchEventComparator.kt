/*
 * Compares two match events by passing their getId() values to a_2.u.
 */
package app.feed2

import se.velrivik.pitch.model.entities.statssdk.MatchEvent

internal class MatchEventComparator : Comparator<MatchEvent> {
    override fun compare(a: MatchEvent, b: MatchEvent): Int {
        return androidx.databinding.a_2.u(a.getId(), b.getId())
    }
}
