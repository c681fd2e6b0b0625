/*
 * Returns a copy of the comment with ownerId replaced by the constructor's commentId.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment

class CommentLikesCopier(private val commentId: Long) : (Comment) -> Comment {
    override fun invoke(comment: Comment): Comment {
        return comment.copy(ownerId = commentId)
    }
}
