/*
 * Passes a picked address on to ShopCartFragment.onAddressPicked for the given fragment, tagged
 * with the billing address type.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

class BillingAddressSelectedAction(val fragment: ShopCartFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        ShopCartFragment.onAddressPicked(fragment, address, AddressType.BILLING)
    }
}
