/*
 * Retry action that resets FeedViewModel3's state relay to NullState.
 */
package app.match

import app.state.NullState

class ResetStateAction3(private val viewModel: FeedViewModel3) : () -> Unit {

    override fun invoke() {
        viewModel.stateRelay.onNext(NullState)
    }
}
