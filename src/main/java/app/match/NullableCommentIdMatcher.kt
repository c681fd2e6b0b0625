/*
 * Matches a comment by id against the stored comment. It is always false when the stored comment
 * is null.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

class NullableCommentIdMatcher(private val comment: Comment?) : kotlin.jvm.functions.Function1<Comment, Boolean> {
    override fun invoke(comment: Comment): Boolean {
        return this.comment?.let { it.id == comment.id } ?: false
    }
}
