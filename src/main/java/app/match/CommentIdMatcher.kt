package app.match

import app.feed2.StoryCommentRepository
import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher(private val item: StoryCommentRepository.CommentEvent) : Function1<Comment, Boolean> {
    override fun invoke(comment: Comment): Boolean {
        // Requires the event to be an UpdateComment. Any other event type makes the cast
        // throw ClassCastException.
        return comment.id == (item as StoryCommentRepository.UpdateComment).comment.id
    }
}
