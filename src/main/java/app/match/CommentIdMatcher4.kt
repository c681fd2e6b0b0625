/*
 * Matches comments whose id equals the held event's id; the holder must be a DeleteComment.
 */
package app.match

import app.feed2.CommentRepository
import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher4(private val holder: CommentRepository.CommentEvent) : (Comment) -> Boolean {

    override fun invoke(it: Comment) = it.id == (holder as CommentRepository.DeleteComment).id
}
