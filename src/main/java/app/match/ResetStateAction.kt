/*
 * Pushes NullState onto the CommentsViewModel state when invoked.
 */
package app.match

import app.state.NullState

class ResetStateAction(private val viewModel: CommentsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.onNext(NullState)
    }
}
