/*
 * Logs an info message through the view model's class-name logger for each sent comment; the
 * comment itself is never read.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.wrapClassName

internal class CommentSentHandler2 (
        private val viewModel: FixturesViewModel2) : Function1<Comment, Unit> {
    override fun invoke(it: Comment) {
        viewModel.wrapClassName().info.log("Comment sent successfully")
    }
}
