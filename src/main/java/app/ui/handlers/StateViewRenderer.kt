/*
 * Forwards each ViewState it receives to the binding's state view through showViewState.
 */
package app.ui.handlers

import app.databinding.PagerStateBinding
import app.state.ViewState
import app.state.showViewState

class StateViewRenderer(val binding: PagerStateBinding) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        binding.stateView.showViewState(state)
    }
}
