/*
 * Serves feed topics from a local store as a PageSource of Feed, converting between Feed and the
 * stored LocalTopic with converters found in ConverterRegistry. loadPage clears the store before
 * writing its page, loadPrevPage only appends, and both number rows by page position. feedPager
 * reads the cache back as Feed, and writes are subscribed on the IO scheduler.
 */
package app.sync2

import app.converters.ConverterRegistry
import app.converters.FunctionCallback
import app.converters.ResponseMapper
import app.db2.StandingRepository
import app.feed.model.LocalTopic
import app.feed.model.TopicWithLikes
import app.paging.PageSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Feed

class FeedRepository(
        val topicDao: StandingRepository
) : PageSource<Feed> {

    /**
     * Looked up once at construction; if no converter maps TopicWithLikes to Feed, error throws
     * IllegalStateException and the repository cannot be created.
     */
    @Suppress("UNCHECKED_CAST")
    private val feedMapper = ConverterRegistry.converters.firstOrNull {
        it.inputType == TopicWithLikes::class && it.outputType == Feed::class
    } as ResponseMapper<Any, Any>? ?: error("Mapper not found for: source=${TopicWithLikes::class.simpleName} target=${Feed::class.simpleName}")

    /**
     * Wraps feedMapper in a fresh FeedMapAdapter for each value this map delivers, so every value
     * goes through the TopicWithLikes-to-Feed converter.
     */
    val feedPager = topicDao.getCache().map { FeedMapAdapter(feedMapper).invoke(it) }

    class FeedMapAdapter(private val mapper: ResponseMapper<Any, Any>) : Function1<Any, Any> {
        override fun invoke(p1: Any): Any {
            return mapper.map(p1)
        }
    }

    override fun getInitialPages(): Flowable<List<Feed>> = super.getInitialPages()
    override fun getPendingPages(): Flowable<List<Feed>> = super.getPendingPages()

    override fun getLoadResult(loadedPages: List<Feed>): Completable {
        return super.getLoadResult(loadedPages)
    }

    /**
     * Converter lookup and mapping run when loadPage is called rather than on subscription, so a
     * missing converter throws at once and mapping stays on the caller's thread. Each row has
     * liked set to false and its timestamps and latest comments cleared. Ordering is page *
     * pageSize + index, so index 3 on page 2 with pageSize 20 gets 43.
     */
    override fun loadPage(page: Int, pageSize: Int, loadedPages: List<Feed>): Completable {
        val removal = topicDao.removeAll()
        @Suppress("UNCHECKED_CAST")
        val topicMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Feed::class && it.outputType == LocalTopic::class
        } as ResponseMapper<Feed, LocalTopic>? ?: error("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        // andThen subscribes insertAll only after removeAll completes, so the removal never
        // deletes the rows written by this call.
        return removal.andThen(
                topicDao.insertAll(ArrayList(
                        loadedPages.mapIndexed { index, model ->
                            (topicMapper.map(model) as LocalTopic).copy(
                                    mLiked = false,
                                    insertedAt = null,
                                    createdAt = null,
                                    mLatestComments = null,
                                    ordering = page * pageSize + index
                            )
                        }))
        ).subscribeOn(Schedulers.io())
    }

    override fun loadPrevPage(page: Int, pageSize: Int, feed: List<Feed>): Completable {
        @Suppress("UNCHECKED_CAST")
        val topicMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Feed::class && it.outputType == LocalTopic::class
        } as ResponseMapper<Feed, LocalTopic>? ?: error("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        return topicDao.insertAll(ArrayList(
                feed.mapIndexed { index, model ->
                    (topicMapper.map(model) as LocalTopic).copy(
                            insertedAt = null,
                            createdAt = null,
                            mLiked = false,
                            mLatestComments = null,
                            ordering = page * pageSize + index
                    )
                }
        )).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the paging methods, this picks the first converter whose canHandle accepts this feed
     * and inserts the result without resetting any field or ordering. A missing converter or a
     * null result throws IllegalStateException at call time.
     */
    fun findTopic(feed: Feed): Completable {
        return topicDao.insert(
                (ConverterRegistry.converters.firstOrNull {
                    it.canHandle(feed) && it.outputType == LocalTopic::class
                } as ResponseMapper<Feed, LocalTopic>?)?.map(feed) ?: throw IllegalStateException("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        ).subscribeOn(Schedulers.io())
    }

    override fun clear(): Completable = topicDao.removeAll().subscribeOn(Schedulers.io())
}
