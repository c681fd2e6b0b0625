/*
 * Callback that ignores its argument and asks the cart fragment's view model to reload addresses.
 */
package app.shop2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartClearLambda(val fragment: ShopCartFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.cartViewModel.loadAddresses()
    }
}
