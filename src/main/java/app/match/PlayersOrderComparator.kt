/*
 * Sorts pairs by the declaration order of their PlayersOrder key; items must be pairs keyed by
 * PlayersOrder, or a cast fails.
 */
package app.match

import se.velrivik.pitch.model.entities.request.PlayersOrder

internal class PlayersOrderComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((a as Pair<PlayersOrder, *>).first.ordinal, (b as Pair<PlayersOrder, *>).first.ordinal)
    }
}
