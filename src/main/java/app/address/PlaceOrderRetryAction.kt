/*
 * Captures both addresses, the shipping method and the force flag, then passes them to the cart
 * view model's finalizeCart when run. Each nullable value must be set by then, or invoke throws.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class PlaceOrderRetryAction(val billingAddress: Address?,
                            val shippingAddress: Address?,
                            val shippingMethod: ShippingMethod?,
                            val viewModel: CartViewModel,
                            val forceUpdate: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.finalizeCart(billingAddress!!, shippingAddress!!, shippingMethod!!, forceUpdate)
    }
}
