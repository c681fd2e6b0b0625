/*
 * Captures a cart product and its list position so that a later no-argument call hands both to
 * updateProductQuantity.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.CartProduct

class UpdateProductQuantityAction(
    private val viewModel: CartViewModel,
    private val product: CartProduct,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        viewModel.updateProductQuantity(product, position)
    }
}
