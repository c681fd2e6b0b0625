package app.sync2

import app.converters.ConverterRegistry
import app.converters.FunctionCallback
import app.converters.Mapper
import app.db2.MatchRepository
import app.feed.model.FeedWithLikes
import app.feed.model.LocalFeed
import app.paging.PageSource
import reactive.b_2
import kw.n_2
import se.velrivik.pitch.model.entities.response.Feed
import t4.e_2
import t4.f_2

class FeedRepositoryImpl(private val feedDao: MatchRepository) : PageSource<Int, Feed> {

    override fun getState(): n_2 {
        return feedDao.removeAll().k(qx.a_2.c)
    }

    override fun loadPage(page: Int, pageSize: Int, data: List<Feed>): b_2 {
        // The first page replaces stored rows: removeAll() is called first, then storeFeeds runs
        // while its argument to f is built, so the mapper lookup and insertAll call happen before
        // f.
        return feedDao.removeAll().f(storeFeeds(data, page, pageSize)).k(qx.a_2.c)
    }

    override fun loadPrevPage(page: Int, pageSize: Int, data: List<Feed>): b_2 {
        // Earlier pages are added on top of stored rows without clearing them.
        return storeFeeds(data, page, pageSize).k(qx.a_2.c)
    }

    // Stored feed rows, converted to Feed items page by page.
    private val feedPager = feedDao.getMatchDetails().let { source ->
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.mappers.firstOrNull {
            // This lookup runs while the repository is constructed, so a missing
            // FeedWithLikes-to-Feed mapper makes the constructor throw.
            it.source == FeedWithLikes::class && it.target == Feed::class
        } as Mapper<FeedWithLikes, Feed>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${FeedWithLikes::class.o()} target=${Feed::class.o()}"
            )
        f_2(source, e_2(FunctionCallback(mapper::map)))
    }

    private fun storeFeeds(feeds: List<Feed>, page: Int, pageSize: Int): b_2 {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.mappers.firstOrNull {
            it.source == Feed::class && it.target == LocalFeed::class
        } as Mapper<Feed, LocalFeed>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Feed::class.o()} target=${LocalFeed::class.o()}"
            )
        val convert: (Feed) -> LocalFeed = mapper::map
        // order runs across pages, not within one: page 2, pageSize 20, index 3 gives 43. The
        // other fields are reset to the same fixed values for every row.
        return feedDao.insertAll(
            feeds.mapIndexed { index, feed ->
                convert(feed).copy(
                    readUnderlyingMedia = false,
                    matchId = 0,
                    sessionId = 0,
                    commentsJson = null,
                    order = page * pageSize + index,
                    wrongRoute = Int.MAX_VALUE
                )
            }
        )
    }

    fun saveFeed(feed: Feed): n_2 {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.mappers.firstOrNull {
            // Chosen by canHandle(feed), not by source class; the first match wins.
            it.canHandle(feed) && it.target == LocalFeed::class
        } as Mapper<Feed, LocalFeed>?
        val localFeed = mapper?.map(feed)
        // Null here when no mapper matched, which leads to the throw below.
        if (localFeed != null) {
            return feedDao.insert(localFeed).k(qx.a_2.c)
        }
        throw IllegalStateException(
            "Mapper not found for: source=${Feed::class.o()} target=${LocalFeed::class.o()}"
        )
    }
}
