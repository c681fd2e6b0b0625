package app.match

import app.feed2.StoryCommentRepository
import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher6(
    private val target: StoryCommentRepository.CommentEvent
): Function1<Comment, Boolean> {

    override fun invoke(comment: Comment): Boolean {
        // Target must be a DeleteComment; other events make this cast throw.
        return comment.id == (target as StoryCommentRepository.DeleteComment).id
    }

}
