/*
 * Pushes each failure into loadingState as an ErrorState whose retry is RefreshReference.
 */
package app.match

import app.state.ErrorState

class ErrorEventDispatcher(val viewModel: PlayersViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loadingState.onNext(ErrorState(e, retryAction = RefreshReference(viewModel)))
    }
}
