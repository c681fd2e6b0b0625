package app.shop2

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartVoidHandler(private val fragment: ShopCartFragment) : Function1<Void?, Unit> {

    /**
     * The argument is ignored; only the call itself matters.
     */
    override fun invoke(v: Void?) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
