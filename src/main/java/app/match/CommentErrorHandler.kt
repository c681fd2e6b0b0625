/*
 * Error callback for sending a match comment: it only logs the failure to the silent sink and
 * changes no state.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class CommentErrorHandler(
    private val viewModel: TeamsViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().silentSink.log("Send match comment failed: $error")
    }
}
