/*
 * Matches a comment by id against an update event's comment; the event must be an UpdateComment or
 * the cast throws.
 */
package app.match

import app.feed2.CommentRepository
import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher5(private val commentHolder: CommentRepository.CommentEvent) : Function1<Comment, Boolean>
{
    override fun invoke(comment: Comment): Boolean = comment.id == (commentHolder as CommentRepository.UpdateComment).comment.id
}
