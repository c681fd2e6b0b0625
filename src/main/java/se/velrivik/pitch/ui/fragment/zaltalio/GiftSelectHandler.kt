/*
 * Makes a tapped gift the shelf view model's selected gift, posted asynchronously via postValue.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import se.velrivik.pitch.model.entities.billing.Gift

class GiftSelectHandler(private val sheet: SubscriptionShelfBottomSheet) : (Gift) -> Unit {
    override fun invoke(gift: Gift) {
        sheet.viewModel.selectedGift.postValue(gift)
    }
}
