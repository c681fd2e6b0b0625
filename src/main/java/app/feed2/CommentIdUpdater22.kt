/*
 * Turns a comment into its copy whose ownerId is the commentId passed to the constructor.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment

class CommentIdUpdater22(private val commentId: Long) : (Comment) -> Comment {
    override fun invoke(comment: Comment): Comment {
        return comment.copy(ownerId = commentId)
    }
}
