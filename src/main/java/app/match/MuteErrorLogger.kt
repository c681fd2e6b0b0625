/*
 * Logs a mute notifications failure, with its exception, through the error logger from
 * wrapClassName on the view model.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

internal class MuteErrorLogger(private val viewModel: MatchDetailViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.wrapClassName().error.logException("Mute notifications error", p1)
    }

}
