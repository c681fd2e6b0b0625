package app.address

class ResetAddressStateAction(
		private val viewModel: CartViewModel
): () -> Unit {
	/**
	 * This puts the saved card details back into the inputs and posts an empty checkout event.
	 */
	override operator fun invoke() {
		viewModel.paymentMethodHolder.refreshDetails()
		viewModel.checkoutEvents.postValue(null)
	}
}
