/*
 * Runs the given callback on every view state, ignoring the state itself.
 */
package app.match

import app.state.ViewState

class InvokeOnEventAction(private val onEvent: Function0<Unit>) : Function1<ViewState, Unit> {
    override fun invoke(p1: ViewState) {
        onEvent.invoke()
    }
}
