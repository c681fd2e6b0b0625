/*
 * Compares Comment and Question objects by date, swapping the operands so that later dates sort
 * first.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.social.Question
import java.util.Comparator

// Orders comments and questions newest first
class CommentDateComparator<T> : Comparator<Any> {
    /**
     * Comments use publishedAt and fall back to insertedAt. Questions use publishedAt. Any other
     * object counts as having a null date, and compareValues ranks null lowest, so undated items
     * sort last.
     */
    override fun compare(a: Any?, b: Any?): Int {
        val commentB = b as? Comment
        val questionB = b as? Question
        val dateB = commentB?.publishedAt ?: commentB?.insertedAt ?: questionB?.publishedAt
        val commentA = a as? Comment
        val questionA = a as? Question
        val dateA = commentA?.publishedAt ?: commentA?.insertedAt ?: questionA?.publishedAt
        return compareValues(dateB, dateA)
    }
}
