package app.match

import app.state.ViewState
import app.state.NullState

/**
 * Predicate that returns true if [p1] is idle, false otherwise.
 */
class IsIdleState : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean {
        val state = p1 as ViewState
        val idle = NullState
        // Identity comparison: only the shared NullState instance counts as idle.
        return state === idle
    }
}
