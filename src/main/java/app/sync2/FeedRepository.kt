package app.sync2

import app.converters.ConverterRegistry
import app.converters.FunctionCallback
import app.converters.ResponseMapper
import app.db2.StandingRepository
import app.feed.model.LocalTopic
import app.feed.model.TopicWithLikes
import app.paging.PageSource
import app.paging.PageSource.PageSourceFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Feed

/**
 * Page source for feed items. Each loaded page is stored as LocalTopic rows through the topic
 * repository.
 */
class FeedRepository(
        val topicDao: StandingRepository
) : PageSource<Feed> {

    /**
     * Looked up once, at construction. The constructor throws if no converter maps TopicWithLikes
     * to Feed, so converters must be registered before this class is built.
     */
    private val feedMapper = ConverterRegistry.converters.firstOrNull {
        it.inputType == TopicWithLikes::class && it.outputType == Feed::class
    } ?: error("Mapper not found for: source=${TopicWithLikes::class.simpleName} target=${Feed::class.simpleName}")

    /**
     * The pager reads the cached topics and turns each one into a Feed through feedMapper.
     */
    val feedPager = topicDao.cache.map(FunctionCallback(FeedMapAdapter(feedMapper)))

    /**
     * Wraps a ResponseMapper as a plain function so it can go inside a FunctionCallback.
     */
    class FeedMapAdapter(private val mapper: ResponseMapper) : Function1<Any, Any> {
        override fun invoke(p1: Any): Any {
            return mapper.map(p1)
        }
    }

    override val initialPages: Flowable<List<Feed>>
        get() = PageSourceFactory.createErrorSource()
    override val pendingPages: Flowable<List<Feed>>
        get() = PageSourceFactory.createEmptySource()

    override fun getLoadResult(loadedPages: List<Feed>): Completable {
        return PageSourceFactory.createListSource(loadedPages)
    }

    /**
     * ordering is absolute across pages. For example, page 2 with pageSize 20 gives ordering 40 to
     * 59.
     */
    override fun loadPage(page: Int, pageSize: Int, loadedPages: List<Feed>): Completable {
        val removal = topicDao.removeAll()
        val topicMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Feed::class && it.outputType == LocalTopic::class
        } ?: error("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        // andThen starts the insert only after removal completes, so only this page remains
        // stored. Every row has liked, both timestamps and latestComments reset.
        return removal.andThen(
                topicDao.insertAll(
                        loadedPages.mapIndexed { index, model ->
                            (topicMapper.map(model) as LocalTopic).copy(
                                    liked = false,
                                    insertedAt = 0,
                                    createdAt = 0,
                                    latestComments = null,
                                    ordering = page * pageSize + index
                            )
                        })
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Inserts without clearing existing rows. It uses the same page * pageSize + index ordering as
     * loadPage.
     */
    override fun loadPrevPage(page: Int, pageSize: Int, feed: List<Feed>): Completable {
        val topicMapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Feed::class && it.outputType == LocalTopic::class
        } ?: error("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        return topicDao.insertAll(
                feed.mapIndexed { index, model ->
                    (topicMapper.map(model) as LocalTopic).copy(
                            insertedAt = 0,
                            createdAt = 0,
                            liked = false,
                            latestComments = null,
                            ordering = page * pageSize + index
                    )
                }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Picks the converter by canHandle on this instance, not by declared input type. If none
     * matches, it throws at call time instead of emitting an error through the Completable.
     */
    fun findTopic(feed: Feed): Completable {
        return topicDao.insert(
                ConverterRegistry.converters.firstOrNull {
                    it.canHandle(feed) && it.outputType == LocalTopic::class
                }?.map(feed) ?: throw IllegalStateException("Mapper not found for: source=${Feed::class.simpleName} target=${LocalTopic::class.simpleName}")
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Subscribing clears all stored topics on the io scheduler.
     */
    override val state: Completable
        get() = topicDao.removeAll().subscribeOn(Schedulers.io())
}
