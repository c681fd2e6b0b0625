/*
 * Wraps one shipping address in callback live data that passes its changes to the given handler.
 */
package app.address

import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.CallbackMutableLiveData

class RemoteAddressStore(handler: AddressChangeHandler) : AddressStore {
    @JvmField
    val shippingAddress = CallbackMutableLiveData<Address?>(handler, null)
}
