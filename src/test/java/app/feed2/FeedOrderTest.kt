/*
 * Checks that FeedCreatedAtComparator sorts by createdAt, newest first, and puts items without a
 * date after all dated ones.
 */
package app.feed2

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.response.Feed

class FeedOrderTest {
    @Test
    fun seriesItemsRunNewestFirstWithUndatedOnesLast() {
        val old = Feed(id = 1, createdAt = Date(1_000))
        val undated = Feed(id = 2)
        val new = Feed(id = 3, createdAt = Date(2_000))

        val sorted = listOf(old, undated, new).sortedWith(FeedCreatedAtComparator<Feed>())

        // new (2000 ms) comes before old (1000 ms), and undated comes last.
        assertEquals(listOf(3L, 1L, 2L), sorted.map { it.id })
    }
}
