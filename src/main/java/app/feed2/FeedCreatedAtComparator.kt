/*
 * Orders feeds newest first by createdAt. Because the arguments are swapped, feeds with null dates
 * come last.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

internal class FeedCreatedAtComparator<T> : Comparator<Feed> {
    override fun compare(o1: Feed, o2: Feed): Int {
        return compareValues(o2.createdAt, o1.createdAt)
    }
}
