/*
 * Predicate matching any comment whose id equals the target comment's id.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment

class CommentIdMatcher3(val target: Comment) : ((Comment) -> Boolean) {
    override fun invoke(it: Comment): Boolean {
        return it.id == target.id
    }
}
