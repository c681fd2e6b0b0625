/*
 * After a successful restore, it logs the success, returns the subscription state to idle and then
 * signals a retry.
 */
package app.match

import se.velrivik.pitch.utils.wrapClassName
import app.state.NullState

/**
 * Invoked when a restore purchases request has been successful.
 */
class RestoreSubscriptionAction(private val owner: SubscriptionViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = owner
        val logger = viewModel.wrapClassName()
        val s = "Subscription restored successfully"
        logger.silentSink.log(s)
        val idle = NullState
        // Idle is published before the retry signal, so anything reacting to the retry already
        // sees the idle state.
        viewModel.stateSubject.onNext(idle)
        val result = Unit
        viewModel.retrySignal.onNext(result)
        return result
    }
}
