/*
 * Success callback that publishes the received cart states to items and turns addingToCart off.
 */
package app.shop

import se.velrivik.pitch.model.entities.response.shop.CartState

class CategoryListUpdateHandler(val viewModel: ProductCustomizeViewModel) : (kotlin.collections.List<CartState>) -> Unit {
    override fun invoke(cartState: kotlin.collections.List<CartState>) {
        viewModel.items.postValue(cartState)
        viewModel.addingToCart.postValue(false)
    }
}
