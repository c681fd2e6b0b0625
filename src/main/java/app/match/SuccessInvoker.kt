/*
 * Runs a callback when a view state arrives and ignores the state itself.
 */
package app.match

import app.state.ViewState

class SuccessInvoker(private val onSuccess: () -> Unit) : Function1<ViewState, Unit> {
    override fun invoke(p1: ViewState) {
        onSuccess()
    }
}
