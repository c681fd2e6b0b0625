/*
 * Returns true only when the view state equals NullState, and false for any other state.
 */
package app.match

import app.state.NullState
import app.state.ViewState

object IsLoadingState : kotlin.jvm.functions.Function1<ViewState, Boolean> {
    override fun invoke(state: ViewState): Boolean {
        return state == NullState
    }
}
