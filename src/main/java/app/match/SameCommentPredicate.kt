/*
 * Matches comments by id against the captured one; a null captured comment matches nothing.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

internal class SameCommentPredicate(private val comment: Comment?) : Function1<Comment, Boolean> {
    override fun invoke(p1: Comment): Boolean {
        return comment != null && p1.id == comment.id
    }

}
