/*
 * Posts the failed event on the shared events view model, then navigates up out of the add-address
 * form.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.findNavController

class AddAddressFailHandler(val fragment: ShopAddAddressFragment): (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.eventsViewModel.failedEvent.postValue(null)
        fragment.findNavController().navigateUp()
    }
}
