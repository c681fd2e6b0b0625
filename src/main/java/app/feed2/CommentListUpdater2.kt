/*
 * Rewrites every comment in a list response so its ownerId equals the commentId given at
 * construction.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

class CommentListUpdater2(private val commentId: Long) :
    (DataResponse<Comment>) -> DataResponse<Comment> {
    override fun invoke(dataResponse: DataResponse<Comment>): DataResponse<Comment> {
        val list = dataResponse.data.map { comment ->
            comment.copy(ownerId = commentId)
        }
        // Only data is swapped; the other response fields keep their values.
        return dataResponse.copy(data = list)
    }
}
