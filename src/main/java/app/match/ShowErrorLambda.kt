/*
 * Publishes the received error as an ErrorState on the view model's pollState, with a
 * ResetStateAction4 built for that view model as its retry action.
 */
package app.match

import app.state.ErrorState

class ShowErrorLambda(val viewModel: MatchDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fun showError(action : ResetStateAction4) {
            viewModel.pollState.onNext(ErrorState(error, retryAction = action))
        }

        val resetStateAction = ResetStateAction4(viewModel)

        showError(resetStateAction)
    }
}
