/*
 * Runs the wrapped callback for every view state, ignoring the state itself.
 */
package app.match

import app.state.ViewState

class CallbackInvoker(
  val callback: () -> Unit
) : Function1<ViewState, Unit> {

  override fun invoke(p1: ViewState) {
    callback()
  }

}
