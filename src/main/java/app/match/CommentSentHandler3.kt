/*
 * Success callback for a sent comment: it ignores the comment itself and only writes one info log
 * line.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.wrapClassName

class CommentSentHandler3(private val viewModel: TeamsViewModel) : (Comment) -> Unit {

    override fun invoke(comment: Comment) {
        viewModel.wrapClassName().infoSink.log("Comment sent successfully")
    }
}
