/*
 * Wraps ConfigViewModel.initialize as a no-argument function that can be handed on as a callback.
 */
package app.match

class InvokeRefreshAction(private val viewModel: ConfigViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.initialize()
    }
}
