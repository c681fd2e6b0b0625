/*
 * Binds one cart product to a no-argument callback that asks the cart view model to remove it.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.CartProduct

class RemoveCartProductAction(
    private val viewModel: CartViewModel,
    private val product: CartProduct
) : () -> Unit {

    override fun invoke() {
        viewModel.removeProduct(product)
    }
}
