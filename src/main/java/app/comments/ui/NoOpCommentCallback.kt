/*
 * Ignores every deletion result. It is the default when a caller doesn't react to deleted
 * comments.
 */
package app.comments.ui

import se.velrivik.pitch.model.entities.response.Comment

object NoOpCommentCallback : (Result<Comment>) -> Unit {
    override fun invoke(result: Result<Comment>) = Unit
}
