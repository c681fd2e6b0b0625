/*
 * Resets the view model's state to NullState, then emits on retryRelay to trigger a retry.
 */
package app.match

import app.state.NullState

class ResetStateLambda(val viewModel: FeedViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.stateRelay.onNext(NullState)
        viewModel.retryRelay.onNext(Unit)
    }
}
