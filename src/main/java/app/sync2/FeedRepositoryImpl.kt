/*
 * Stores feed items locally through feedDao, converting between the network Feed type and stored
 * row types with mappers found in ConverterRegistry. loadPage wipes the store and writes one page,
 * loadPrevPage adds a page without wiping, and saveFeed inserts one item. Each public Completable
 * is subscribed on the io scheduler.
 */
package app.sync2

import app.converters.ResponseMapper

import io.reactivex.schedulers.Schedulers

import app.converters.ConverterRegistry
import app.converters.FunctionCallback
import app.db2.MatchRepository
import app.feed.model.FeedWithLikes
import app.feed.model.LocalFeed
import app.paging.PageSource
import io.reactivex.Completable
import se.velrivik.pitch.model.entities.response.Feed
class FeedRepositoryImpl(val feedDao: MatchRepository) : PageSource<Feed> {

    override fun clear(): Completable {
        return feedDao.removeAll().subscribeOn(Schedulers.io())
    }

    override fun loadPage(page: Int, pageSize: Int, data: List<Feed>): Completable {
        // Removal is chained before storeFeeds, so the new page is written only after the old rows
        // are gone.
        return feedDao.removeAll().andThen(storeFeeds(data, page, pageSize)).subscribeOn(Schedulers.io())
    }

    override fun loadPrevPage(page: Int, pageSize: Int, data: List<Feed>): Completable {
        return storeFeeds(data, page, pageSize).subscribeOn(Schedulers.io())
    }

    // Stored feed rows, converted to Feed items page by page.
    private val feedPager = feedDao.getMatchDetails().let { source ->
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.converters.firstOrNull {
            // This lookup runs while the object is constructed, so a missing FeedWithLikes-to-Feed
            // converter makes the constructor throw.
            it.inputType == FeedWithLikes::class && it.outputType == Feed::class
        } as ResponseMapper<FeedWithLikes, Feed>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${FeedWithLikes::class.simpleName} target=${Feed::class.simpleName}"
            )
        source.map { mapper.map(it) }
    }

    /**
     * Builds the insert but leaves scheduling to its callers. Each item gets ordering page *
     * pageSize + index: for example, page 2, pageSize 20 and the third item (index 2) give 42. The
     * liked flag is reset, and timestamps and latest comments are cleared.
     */
    private fun storeFeeds(feeds: List<Feed>, page: Int, pageSize: Int): Completable {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Feed::class && it.outputType == LocalFeed::class
        } as ResponseMapper<Feed, LocalFeed>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Feed::class.simpleName} target=${LocalFeed::class.simpleName}"
            )
        val convert: (Feed) -> LocalFeed = mapper::map
        return feedDao.insertAll(ArrayList(
            feeds.mapIndexed { index, feed ->
                convert(feed).copy(
                    mLiked = false,
                    insertedAt = null,
                    createdAt = null,
                    mLatestComments = null,
                    ordering = page * pageSize + index
                )
            }
        ))
    }

    /**
     * The converter is chosen by canHandle on this feed rather than by input type. If there is
     * none, the exception is thrown at call time instead of being emitted by a Completable.
     */
    fun saveFeed(feed: Feed): Completable {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.converters.firstOrNull {
            it.canHandle(feed) && it.outputType == LocalFeed::class
        } as ResponseMapper<Feed, LocalFeed>?
        val localFeed = mapper?.map(feed)
        if (localFeed != null) {
            return feedDao.insert(localFeed).subscribeOn(Schedulers.io())
        }
        throw IllegalStateException(
            "Mapper not found for: source=${Feed::class.simpleName} target=${LocalFeed::class.simpleName}"
        )
    }
}
