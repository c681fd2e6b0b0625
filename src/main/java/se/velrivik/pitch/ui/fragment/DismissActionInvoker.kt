/*
 * Runs the error state's retry action when one is set; otherwise nothing happens.
 */
package se.velrivik.pitch.ui.fragment

import app.state.ErrorState

object DismissActionInvoker : Function1<ErrorState, Unit> {
    override fun invoke(state: ErrorState) {
        state.retryAction?.invoke()
    }
}
