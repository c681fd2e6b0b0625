/*
 * Adapts ProfileViewModel.refresh to a no-argument function, which refresh passes as the retry
 * action of its ErrorState.
 */
package profile

class RefreshAction(private val viewModel: ProfileViewModel) : Function0<Unit> {
	override fun invoke() = viewModel.refresh()
}
