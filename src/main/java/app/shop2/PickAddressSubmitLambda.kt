/*
 * Callback that ignores its argument and asks the pick-address view model to reload addresses.
 */
package app.shop2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment

class PickAddressSubmitLambda(val fragment: ShopPickAddressFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.viewModel.loadAddresses()
    }
}
