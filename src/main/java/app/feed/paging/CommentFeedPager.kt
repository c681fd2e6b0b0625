/*
 * Pages comments from the repository's topic call for one anchor id, and each createSource call
 * builds a new forward source. Both fetches read anchorId when they run, so it has to be set
 * before loading. While it is negative they return an empty response without calling the
 * repository.
 */
package app.feed.paging

import app.feed2.CommentRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class CommentFeedPager(
    private val repository: CommentRepository
): PagedDataSourceFactory<Comment>() {
    /**
     * Negative means no anchor, so the -1 default keeps every fetch local until a real id is
     * assigned.
     */
    var anchorId = -1L

    override val firstPage = 1

    override fun createSource(): PagedDataSource<Comment> = ForwardPageSource()

    inner class ForwardPageSource : PagedDataSource<Comment>(this) {
        override fun fetchRange(from: Int, to: Int): Single<DataResponse<Comment>> {
            if(anchorId < 0){
                return Single.just(DataResponse(
                    emptyList(), from, to, 0, 0,null))
            }
            return repository.getTopics(from, anchorId, to)
        }

        override fun fetchFrom(position: Int): Single<DataResponse<Comment>> {
            if(anchorId < 0){
                return Single.just(DataResponse(
                    emptyList(), firstPage, position, 0, 0,null))
            }
            // The span starts at firstPage (1) and ends at position, with the anchor passed
            // between them.
            return repository.getTopics(firstPage, anchorId, position)
        }

    }

}
