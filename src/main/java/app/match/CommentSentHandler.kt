package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.wrapClassName

class CommentSentHandler(private val owner: CommentInputViewModel) : Function1<Comment, Unit> {
    override fun invoke(p1: Comment) {
        // Only logs; the sent comment itself is not used.
        owner.wrapClassName().silentSink.log("Comment sent successfully")
    }
}
