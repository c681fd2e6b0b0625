package app.match

import app.state.NullState

/**
 * Action function that transitions the state back to idle.
 */
class ResetLoadingAction(private val owner: CommentsViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = owner
        val idle = NullState
        // Unit is both the value pushed to refreshSignal and the return value.
        viewModel.state.onNext(idle)
        val result = Unit
        viewModel.refreshSignal.onNext(result)
        return result
    }
}
