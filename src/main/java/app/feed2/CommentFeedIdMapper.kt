/*
 * Copies a comment response so that every comment's ownerId becomes the given feed id, leaving
 * other fields unchanged.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse

internal class CommentFeedIdMapper(private val feedId: Long) : (DataResponse<Comment>) -> DataResponse<Comment> {

    override fun invoke(it: DataResponse<Comment>): DataResponse<Comment> = it.copy(
        data = it.data.map { comment -> comment.copy(ownerId = feedId) })
}
