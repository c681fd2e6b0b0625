/*
 * Logs a failure to load match comments, with its message and stack, through the view model's
 * error channel.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class CommentsErrorLogger(private val viewModel: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().error.logException("Error while getting match comments: ${error.message}", error)
    }
}
