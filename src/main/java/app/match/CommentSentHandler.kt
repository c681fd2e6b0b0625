/*
 * Logs a success message through the owner's silent sink when a comment is sent.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.BaseViewModel

class CommentSentHandler(private val owner: BaseViewModel) : Function1<Comment, Unit> {
    /**
     * The sent comment itself is not used.
     */
    override fun invoke(p1: Comment) {
        owner.wrapClassName().silentSink.log("Comment sent successfully")
    }
}
