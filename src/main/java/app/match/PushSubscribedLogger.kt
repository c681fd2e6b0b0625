/*
 * Completion callback that writes one info log line after the push token subscription succeeds.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName

class PushSubscribedLogger(private val viewModel: SessionViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.wrapClassName().infoSink.log("push token subscribed")
    }
}
