/*
 * On clear, stops observing the form's error event, posts the cleared event to the shared events
 * view model, then navigates up.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.findNavController

class AddAddressClearHandler(val fragment: ShopAddAddressFragment) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        fragment.viewModel.errorEvent.removeObservers(fragment)
        fragment.eventsViewModel.clearedEvent.postValue(null)
        fragment.findNavController().navigateUp()
    }
}
