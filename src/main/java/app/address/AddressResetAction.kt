/*
 * Callback that passes its fixed address to the cart view model's delivery-address change handler.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class AddressResetAction(val viewModel: CartViewModel,
                         val address: Address) : () -> Unit {
    override fun invoke() {
        viewModel.onDeliveryAddressChanged(address)
    }
}
