/*
 * Error callback for loading like status: it only logs the error to the silent sink.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class StatusErrorHandler(private val viewModel: FeedViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.wrapClassName().silentSink.log("onError like status $error")
    }
}
