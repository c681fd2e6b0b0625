package app.address

class ResetAddressStateAction(
		private val viewModel: CartViewModel
): () -> Unit {
	/**
	 * This clears the payment methods and posts an empty checkout event.
	 */
	override operator fun invoke() {
		viewModel.paymentMethodHolder.clear()
		viewModel.checkoutEvents.postValue(null)
	}
}
