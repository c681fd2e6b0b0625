package app.discuss

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.pitch.model.entities.response.Feed

class FeedDiffCallbackTest {
    // A liked article keeps its row (same id) and is rebound, as the discuss list diffs it.
    @Test
    fun aLikedArticleIsTheSameItemWithChangedContents() {
        val callback = FeedDiffCallback(FeedPropertyReader(Feed::id), ChangedPublicPropertiesCollector(Feed::id))
        val old = Feed(id = 1, mLikes = 1L)
        val new = Feed(id = 1, mLikes = 2L)
        assertTrue(callback.areItemsTheSame(old, new))
        assertFalse(callback.areContentsTheSame(old, new))
    }
}
