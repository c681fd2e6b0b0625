/*
 * Loads comments of one type around an anchor id. Each page that loads successfully also has its
 * data pushed into a BehaviorSubject, which observers read through commentsPublisher. While
 * anchorId is negative, both fetches return an empty response and publish nothing.
 */
package app.feed.paging

import app.feed2.CommentRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Type

class CommentPager(
    private val repository: CommentRepository
) : PagedDataSourceFactory<Comment>() {

    /**
     * Only the repository path reads this, so it must be assigned before the first fetch that runs
     * with a non-negative anchorId.
     */
    lateinit var type: Type
    var anchorId = -1L
    override val firstPage: Int = 1

    /**
     * New subscribers get the last published page list straight away, or nothing if no page has
     * loaded yet.
     */
    val commentsSubject = io.reactivex.subjects.BehaviorSubject.create<List<Comment>>()

    /**
     * A reload that returns a list equal to the one before it is not emitted again.
     */
    val commentsPublisher = commentsSubject
        .distinctUntilChanged()

    override fun createSource(): PagedDataSource<Comment> = CommentPageSource()

    inner class CommentPageSource : PagedDataSource<Comment>(this) {
        override fun fetchRange(from: Int, to: Int): Single<DataResponse<Comment>> {

            // Without an anchor there is nothing to load yet
            if(anchorId < 0){
                return Single.just(DataResponse(
                    emptyList(), from, to, 0, 0,null))
            }

            // Each loaded page is also published to the comments subject
            return io.reactivex.internal.operators.single.SingleDoOnSuccess(repository.getComments(type, anchorId, from, to)) { response ->
                        commentsSubject.onNext(response.data)
                    }
        }

        override fun fetchFrom(position: Int): Single<DataResponse<Comment>> {
            if(anchorId < 0){
                return Single.just(DataResponse(
                    emptyList(), firstPage, position, 0, 0,null))
            }
            // Publishes the same way as fetchRange, but the span starts at firstPage.
            return io.reactivex.internal.operators.single.SingleDoOnSuccess(repository.getComments(type, anchorId, firstPage, position)) { response ->
                commentsSubject.onNext(response.data)
            }
        }

    }
}
