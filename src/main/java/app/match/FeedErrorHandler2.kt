/*
 * Error callback that puts FeedViewModel3 into an ErrorState whose retry resets the state to
 * NullState.
 */
package app.match

import app.state.ErrorState

class FeedErrorHandler2(private val viewModel: FeedViewModel3) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.stateRelay.onNext(ErrorState(it, retryAction = ResetStateAction3(viewModel)))
    }
}
