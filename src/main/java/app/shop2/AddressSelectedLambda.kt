/*
 * Handles an address picked for the cart. It unpacks a type and an address from the argument and
 * writes the address into one of the cart view model's address holders.
 */
package app.shop2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class AddressSelectedLambda(val fragment: ShopCartFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A non-Pair argument fails here with ClassCastException; the generic element types are
        // not checked by this cast.
        val (type, address) = p1 as Pair<AddressType, Address>
        fragment.cartViewModel.run {
            when (type) {
                // Delivery sets shippingAddress, billing the address that checkout reads as billing. Other types change
                // nothing.
                AddressType.DELIVERY -> deliveryAddressHolder.shippingAddress.setValue(address)
                AddressType.BILLING -> billingAddressHolderProvider.deliveryAddress.setValue(address)
                else -> Unit
            }
        }
    }
}
