package data

import se.velrivik.pitch.model.entities.response.Comment

/** A posted comment belongs to the article it was sent to. */
class PostedCommentMapper(private val articleId: Long) : (Comment) -> Comment {
    override fun invoke(comment: Comment): Comment = comment.copy(ownerId = articleId)
}
