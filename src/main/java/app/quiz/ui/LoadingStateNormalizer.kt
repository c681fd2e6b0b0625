/*
 * Replaces any LoadingState with NullState and passes every other ViewState through unchanged.
 */
package app.quiz.ui

import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

object LoadingStateNormalizer : (ViewState) -> ViewState {
    override fun invoke(found: ViewState): ViewState {
        return if (found is LoadingState) NullState else found
    }
}
