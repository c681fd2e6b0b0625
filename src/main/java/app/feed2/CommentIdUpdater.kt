/*
 * Maps a comment to its copy with ownerId set to the commentId given at construction.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Comment

class CommentIdUpdater(private val commentId: Long) : (Comment) -> Comment {
    override fun invoke(comment: Comment): Comment {
        return comment.copy(ownerId = commentId)
    }
}
