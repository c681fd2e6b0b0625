/*
 * Handles an add-to-cart result by asking the shop fragment's view model to reload the cart; the
 * result's contents are not read.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.shop.AddToCartResult

internal class AddToCartResultHandler(
    private val shopFragment: ShopFragment,
) : Function1<AddToCartResult, Unit> {
    override fun invoke(result: AddToCartResult) {
        shopFragment.shopViewModel.loadCart()
    }

}
