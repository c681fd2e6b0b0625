/*
 * Starts ShopViewModel.loadCart, then invokes the given ShopToCartAction, in that order.
 */
package app.shop

import se.velrivik.pitch.ui.fragment.shop.ShopToCartAction

internal class RefreshThenCallback(val viewModel: ShopViewModel, val callback: ShopToCartAction) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadCart()
        callback()
    }
}
