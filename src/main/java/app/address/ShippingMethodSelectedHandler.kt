package app.address

import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodSelectedHandler(
    val viewModel: CartViewModel
) : (ShippingMethod?) -> Unit {

    /**
     * Whatever method arrives, null included, the cart view model is asked to refresh checkout
     * with false.
     */
    override fun invoke(shippingMethod: ShippingMethod?) {
        viewModel.refreshCheckout(false)
    }
}
