/*
 * Tells whether an item in a Serializable list is the same comment, compared by id.
 */
package app.match

import java.io.Serializable
import se.velrivik.pitch.model.entities.response.Comment

class CommentMatchPredicate(private val comment: Comment?) : Function1<Serializable, Boolean> {
    override fun invoke(it: Serializable): Boolean {
        // It returns false when the wrapped comment is null or the item is not a Comment.
        return it is Comment && comment != null && it.id == comment.id
    }
}
