/*
 * Pages comments through the repository's getVideos call for one anchor id and passes the reversed
 * flag along unchanged. A negative anchorId makes both fetches return an empty response without a
 * repository call.
 */
package app.feed.paging

import app.feed2.CommentRepository
import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class FilteredCommentFeedPager(
    private val repository: CommentRepository
): PagedDataSourceFactory<Comment>() {
    /**
     * Both fetches read this each time they run, so changing it only affects pages fetched
     * afterwards.
     */
    var reversed: Boolean = false
    var anchorId = -1L

    override val firstPage = 1

    override fun createSource(): PagedDataSource<Comment> = FilteredPageSource()

    inner class FilteredPageSource : PagedDataSource<Comment>(this) {
        override fun fetchRange(from: Int, to: Int): Single<DataResponse<Comment>> {
            if(anchorId < 0){
                return Single.just(
                    DataResponse(emptyList(),
                        from,
                        to, 0, 0,null
                    )
                )
            }

            // The argument order here is start, end, anchor, then reversed.
            return repository.getVideos(from, to, anchorId, reversed)
        }

        override fun fetchFrom(position: Int): Single<DataResponse<Comment>> {
            if(anchorId < 0){
                return Single.just(DataResponse(
                    emptyList(), firstPage, position, 0, 0,null))
            }

            // Same call as fetchRange, but the start is fixed at firstPage and the end is the
            // requested position.
            return repository.getVideos(firstPage, position, anchorId, reversed)
        }

    }
}
