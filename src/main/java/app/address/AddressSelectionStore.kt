/*
 * Holds delivery and billing addresses, and each one's change callback posts to sameAddress
 * whether the new value equals the other address, so two nulls count as the same. addressMissing
 * is true while billing is null.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.CallbackMutableLiveData

class AddressSelectionStore : AddressStore {
    @JvmField
    val deliveryAddress: CallbackMutableLiveData<Address?> = CallbackMutableLiveData({ _, new ->
        sameAddress.postValue(new == billingAddress.value)
    }, null)

    val billingAddress: CallbackMutableLiveData<Address?> = CallbackMutableLiveData({ _, new ->
        sameAddress.postValue(new == deliveryAddress.value)
    }, null)

    @JvmField
    val sameAddress=MutableLiveData<Boolean?>()
    @JvmField
    val addressMissing = billingAddress.map { it==null }
}
