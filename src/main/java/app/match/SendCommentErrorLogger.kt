/*
 * Logs a failed match comment send as a warning, with the error put only into the message text.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

internal class SendCommentErrorLogger(private val viewModel: FixturesViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.wrapClassName().warn.log("Send match comment failed: $p1")
    }

}
