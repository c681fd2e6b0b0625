package app.match

import se.velrivik.pitch.model.entities.response.Comment
import io.reactivex.functions.Action

/**
 * Posts the result of a successful comment deletion to listeners.
 */
class DeliverCommentDeleted(
    private val onCommentDeleted: (Result<Comment>) -> Unit,
    private val comment: Comment
) : Action {
    override fun run() {
        val callback = onCommentDeleted
        // Listeners get a Result wrapping the comment, not the bare comment.
        callback(Result.success(comment))
    }
}
