package app.match

import se.velrivik.pitch.utils.wrapClassName

/**
 * Invoked to debug log the completion of the comments socket of [MatchDetailViewModel2].
 */
class LogSocketCompletion(private val owner: MatchDetailViewModel2) : () -> Unit {
    override fun invoke() {
        val viewModel = owner
        // The logger is tagged with the view model's class, and completion goes to the silent
        // sink.
        val logger = viewModel.wrapClassName()
        val s = "observe comments socket completed"
        logger.silentSink.log(s)
    }
}
