/*
 * Reacts to a completed gift purchase by navigating the subscription shelf to the gift-success
 * screen, passing the confirmation along.
 */
package app.zaltalio

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionShelfBottomSheet
import se.velrivik.pitch.utils.navigateWithDirections

class GiftPurchaseHandler(private val fragment: SubscriptionShelfBottomSheet) : (GiftPurchaseConfirmation) -> Unit {

    override fun invoke(purchaseConfirmation: GiftPurchaseConfirmation) {
        // When the fragment is not attached to an activity, the confirmation is dropped without
        // navigating.
        if (fragment.activity != null) {
            val directions = ActionGiftSuccess(purchaseConfirmation)
            fragment.findNavController().navigateWithDirections(directions)
        }
    }

}
