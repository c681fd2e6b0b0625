/*
 * Orders story items by their ordering field.
 */
package app.feed.model

import java.util.Comparator

internal class LocalStoryItemOrderComparator : Comparator<LocalStoryItem> {
    /**
     * Ascending: ordering 2 sorts before ordering 5, and equal values return 0.
     */
    override fun compare(
        o1: LocalStoryItem,
        o2: LocalStoryItem,
    ) = compareValues(o1.ordering, o2.ordering)
}
