/*
 * Exercises a page-keyed factory through a small String feed: Comments serves a fixed first page
 * and a configurable second page, and counts first-page fetches. loadFirst runs loadInitial and
 * returns what the callback received. The tests check that the factory caches the first page, that
 * insertItem and removeWhere adjust every cached page's total, and that emptySubject follows only
 * the first page.
 */
package app.feed.paging

import android.app.Application
import androidx.paging.PageKeyedDataSource
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.response.DataResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagedDataSourceFactoryTest {

    /** Pages of the feed's comment lists: page 1 holds a and b of 3 entries, page 2 holds c. */
    private class Comments(val secondPage: List<String> = listOf("c")) : PagedDataSourceFactory<String>() {
        /**
         * Only fetchFrom increments this and fetchRange does not, so a count of 1 after two loads
         * means the second load reused the cached first page.
         */
        var fetches = 0
        override val firstPage = 1
        override fun createSource() = object : PagedDataSource<String>(this) {
            override fun fetchFrom(pageSize: Int): Single<DataResponse<String>> {
                fetches++
                return Single.just(DataResponse(listOf("a", "b"), 1, 2, 3, 2, null))
            }
            override fun fetchRange(start: Int, size: Int): Single<DataResponse<String>> =
                Single.just(DataResponse(secondPage, 2, 2, 3, 2, null))
        }
    }

    private fun loadFirst(factory: Comments): List<String> {
        var loaded = emptyList<String>()
        // Asks for two items without placeholders. loaded holds only what the callback stored
        // before loadInitial returned, so a result delivered later would leave the empty list.
        factory.create().let { it as PageKeyedDataSource<Int, String> }.loadInitial(
            PageKeyedDataSource.LoadInitialParams(2, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, String>() {
                // Both overloads store the data, so the helper works whichever one the source
                // calls.
                override fun onResult(data: List<String>, position: Int, total: Int, prev: Int?, next: Int?) { loaded = data }
                override fun onResult(data: List<String>, prev: Int?, next: Int?) { loaded = data }
            })
        return loaded
    }

    @Test
    fun firstPageIsFetchedOnceThenServedFromTheCache() {
        val factory = Comments()
        assertEquals(listOf("a", "b"), loadFirst(factory))
        assertFalse(factory.emptySubject.value!!)
        assertEquals(listOf("a", "b"), loadFirst(factory))
        // Two loads and one fetch: the second create served page 1 from the factory's cache.
        assertEquals(1, factory.fetches)
    }

    @Test
    fun removingAndInsertingKeepEveryPagesTotal() {
        val factory = Comments()
        loadFirst(factory)
        factory.insertItem(2, 0, "c")
        assertEquals(listOf("c"), factory.pages[2].data)
        // Inserting c raises page 1's total from 3 to 4, even though c went to page 2.
        assertEquals(4, factory.pages[1].totalEntries)
        factory.removeWhere { it != "c" }
        // Removing a and b takes 2 off every page's total, so 4 becomes 2 on both pages.
        assertEquals(2, factory.pages[1].totalEntries)
        assertEquals(2, factory.pages[2].totalEntries)
        // Emptiness follows the first page, though page 2 still holds c.
        assertTrue(factory.emptySubject.value!!)
    }

    // An empty later page leaves the list not empty while page 1 holds a and b.
    @Test
    fun anEmptyLaterPageKeepsTheListNotEmpty() {
        val factory = Comments(secondPage = emptyList())
        val source = factory.create().let { it as PageKeyedDataSource<Int, String> }
        loadFirst(factory)
        // Loads after key 2 with a requested size of 2; the callback ignores the empty result.
        source.loadAfter(PageKeyedDataSource.LoadParams(2, 2), object : PageKeyedDataSource.LoadCallback<Int, String>() {
            override fun onResult(data: List<String>, adjacentPageKey: Int?) {}
        })
        assertFalse(factory.emptySubject.value!!)
    }
}
