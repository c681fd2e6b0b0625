/*
 * Carries an old-to-new address change into the cart's billing and delivery LiveData, then passes
 * the new address to the cart view model.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address

class AddressChangeHandler(
    val viewModel: CartViewModel
) : (Address?, Address?) -> Unit {

    override fun invoke(oldAddress: Address?, newAddress: Address?) {
        val holder = viewModel.billingAddressHolderProvider
        val deliveryAddrLiveData = holder.deliveryAddress

        val currentDelivery = deliveryAddrLiveData.value
        // A delivery address that differs from the old one is left as it is.
        if (currentDelivery == null || currentDelivery == oldAddress) {
            deliveryAddrLiveData.postValue(newAddress)
        }

        holder.billingAddress.postValue(newAddress)

        viewModel.onDeliveryAddressChanged(newAddress)
    }
}
