/*
 * Turns an error into an ErrorState on the view model's state. Its retry action resets the state.
 */
package app.match

import app.state.ErrorState

class ErrorStateHandler(private val viewModel: CommentsViewModel) : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.state.onNext(ErrorState(error, retryAction = ResetStateAction(viewModel)))
    }
}
