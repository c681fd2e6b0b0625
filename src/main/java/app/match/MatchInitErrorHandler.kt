/*
 * Logs a failed match initialisation as an exception on the view model's error logger; the message
 * is a fixed prefix followed by the throwable's message.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

internal class MatchInitErrorHandler(private val viewModel: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        val logger = this.viewModel.wrapClassName().error
        val prefix = "Error while init match: "
        // A throwable without a message gives the text "null" after the prefix.
        logger.logException(prefix + throwable.message, throwable)
    }
}
