/*
 * Copies a comment response, setting every comment's type and ownerId to the given values. The
 * class is private to this file.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Type

private class CommentTypeMapper(private val type: Type, private val feedId: Long) :
    (DataResponse<Comment>) -> DataResponse<Comment> {

    override fun invoke(it: DataResponse<Comment>): DataResponse<Comment> =
        it.copy(data = it.data.map { comment -> comment.copy(type = type, ownerId = feedId) })
}
