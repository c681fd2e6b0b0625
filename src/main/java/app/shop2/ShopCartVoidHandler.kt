/*
 * Accepts any value, ignores it and navigates the cart fragment up in its navigation graph.
 */
package app.shop2

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartVoidHandler(private val fragment: ShopCartFragment) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
