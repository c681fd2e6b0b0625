/*
 * Success callback for a gift purchase: publishes the confirmation to the gift shop's one-shot
 * event, then clears the loading flag.
 */
package gifts

import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation

class GiftConfirmationHandler(
    private val viewModel: GiftShopViewModel
) : (GiftPurchaseConfirmation) -> Unit {
    override fun invoke(confirmation: GiftPurchaseConfirmation) {
        viewModel.purchaseConfirmation.postValue(confirmation)
        viewModel.loading.postValue(false)
    }
}
