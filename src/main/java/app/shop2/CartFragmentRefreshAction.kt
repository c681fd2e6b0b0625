/*
 * Callback that asks the cart fragment's view model to reload addresses each time it is invoked.
 */
package app.shop2

class CartFragmentRefreshAction(
    private val cartFragment: se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        cartFragment.cartViewModel.loadAddresses()
    }
}
