/*
 * Pages a feed article followed by its comments. The first load fetches the feed itself, publishes
 * it on feedSubject and zips it with the first page of articles, so the feed sits at the top of
 * the list. Later pages come straight from getArticles. While feedId is negative, every load
 * returns an empty response and sends no request.
 */
package app.feed.paging

import app.feed2.CommentRepository
import app.feed2.FeedCommentAccountUpdater
import app.feed2.FeedFollowFunction
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import java.io.Serializable

class FeedPagingFactory(val feedRepository: CommentRepository) : PagedDataSourceFactory<Serializable>() {

    override val firstPage: Int = 1

    /**
     * Replays the latest feed to each new subscriber; feedObservable exposes it read-only.
     */
    val feedSubject = BehaviorSubject.create<Feed>()
    val feedObservable = feedSubject.hide()

    override fun createSource(): PagedDataSource<Serializable> = FeedPagingSource()

    /**
     * Negative means no feed is chosen; set it, then call invalidate() so the new id is loaded.
     */
    var feedId: Long = -1

    inner class FeedPagingSource : PagedDataSourceFactory.PagedDataSource<Serializable>(this@FeedPagingFactory) {

        override fun fetchRange(start: Int, size: Int): Single<DataResponse<Serializable>> {
            return if (feedId < 0) {
                Single.just(DataResponse(emptyList(), start, size, 0, 0, null))
            } else {
                feedRepository.getArticles(start, feedId, size)
                    .cast<DataResponse<Serializable>>()
            }
        }

        override fun fetchFrom(pageSize: Int): Single<DataResponse<Serializable>> {
            return if (feedId < 0) {
                Single.just(DataResponse(emptyList(), firstPage, pageSize, 0, 0, null))
            } else {
                // Copied so the feed request and its first page use the same id.
                val id = feedId
                val feed = feedRepository.api.getArticle(id)
                    .map(FeedCommentAccountUpdater(id))
                    .flatMap(FeedFollowFunction(feedRepository))
                    .doOnSuccess {
                        // Runs as soon as the feed arrives, so subscribers can receive the feed
                        // even if the article page then fails and zip reports an error.
                        feedSubject.onNext(it)
                    }
                // Zip waits for both results; an error from either one fails the whole first load.
                Single.zip(
                    feed,
                    feedRepository.getArticles(1, id, pageSize),
                    FeedPageMerger()
                )
            }
        }

        // Adds the feed to the first page of articles and counts it as one more entry.
        private inner class FeedPageMerger : BiFunction<Feed, DataResponse<Serializable>, DataResponse<Serializable>> {
            /**
             * E.g. 20 articles out of 100 give 21 items, pageSize 21 and totalEntries 101, with
             * the feed first, above its comments (later pages append below them).
             */
            override fun apply(feed: Feed, response: DataResponse<Serializable>): DataResponse<Serializable> {
                return DataResponse(
                    listOf(feed) + response.data,
                    response.pageNumber,
                    response.pageSize + 1,
                    response.totalEntries + 1,
                    response.totalPages,
                    response.updatedAt
                )
            }
        }

    }

}
