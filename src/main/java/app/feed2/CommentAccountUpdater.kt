/*
 * Returns a copy of each given comment whose ownerId is replaced by accountId.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment

class CommentAccountUpdater(val accountId: Long) : Lambda<Comment>(1), (Comment) -> Comment {
	override fun invoke(comment: Comment): Comment = comment.copy(ownerId = accountId)
}
