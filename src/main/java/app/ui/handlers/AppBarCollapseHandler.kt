/*
 * Reacts to view-state updates by collapsing the feed's app bar without animation, but only for an
 * ErrorState; every other state leaves the bar as it is.
 */
package app.ui.handlers

import app.databinding.FeedFragmentBinding3
import app.state.ErrorState
import app.state.ViewState

class AppBarCollapseHandler(private val binding: FeedFragmentBinding3): (ViewState) -> Unit {

    override fun invoke(state: ViewState) {
        when (state) {
            is ErrorState -> {
                binding.appBar.setExpanded(false)
            }
            else -> { /* No-op */ }
        }
    }
}
