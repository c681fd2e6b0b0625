/*
 * True only for the NullState singleton, matched by identity, not equality.
 */
package app.match

import app.state.NullState
import app.state.ViewState

internal object IsIdleStateFilter : Function1<ViewState, Boolean> {
    override fun invoke(p1: ViewState): Boolean {
        return p1 === NullState
    }
}
