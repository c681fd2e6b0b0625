/*
 * Opens sharing for a tapped purchased gift with the list fragment's context; requireContext
 * throws once the fragment is detached.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails
import share.ShareHelper

class PurchasedGiftClickHandler(private val fragment: PurchasedGiftsListFragment): (PurchasedGiftDetails) -> Unit {
    override fun invoke(gift: PurchasedGiftDetails) {
        ShareHelper.shareItem(fragment.requireContext(), gift)
    }
}
