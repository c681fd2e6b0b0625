/*
 * Callback that ignores its argument, marks the pick-address view model as loaded, and then asks
 * it to reload addresses.
 */
package app.shop2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment

class PickAddressConfirmLambda(val fragment: ShopPickAddressFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.viewModel.run {
            loaded = true
            loadAddresses()
        }
    }
}
