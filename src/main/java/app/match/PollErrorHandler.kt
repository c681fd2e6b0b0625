/*
 * Logs errors from loading match polls with the message and the throwable.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class PollErrorHandler(private val viewModel: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.wrapClassName().delegatingSink.logError("Error while getting match polls: ${p1.message}", p1)
    }
}
