/*
 * Ends a delete by clearing isDeleting, then posting an empty resetEvent.
 */
package app.address

class ClearDeleteStateAction(
		private val viewModel: AddressEditViewModel
): () -> Unit {
	override operator fun invoke() {
		viewModel.isDeleting.postValue(false)
		viewModel.resetEvent.postValue(null)
	}
}
