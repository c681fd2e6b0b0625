/*
 * Hands loaded shipping methods to shippingMethodHolder through setAll, then posts false to
 * isLoading.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodsHandler(
		private val viewModel: CartViewModel
): (List<ShippingMethod>) -> Unit {
	override operator fun invoke(methodStream: List<ShippingMethod>) {
		viewModel.shippingMethodHolder.shippingMethods.setAll(methodStream)
		viewModel.isLoading.postValue(false)
	}
}
