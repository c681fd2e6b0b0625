/*
 * Success callback for gift details: clears loading, publishes the recipient name and maps the
 * details to a GiftState, which the detail view model's mediators turn into texts.
 */
package gifts

import gifts.GiftDetailViewModel.GiftState.OneMonthGiftState
import gifts.GiftDetailViewModel.GiftState.TwelveMonthGiftState
import gifts.GiftDetailViewModel.GiftState.UsedGiftState
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.response.zaltalio.GiftDetails

class GiftDetailsLoadedHandler(
    private val viewModel: GiftDetailViewModel
) : (GiftDetails) -> Unit {
    override fun invoke(details: GiftDetails) {
        viewModel.loading.postValue(false)
        viewModel.recipientName.postValue(details.fullName)

        viewModel.giftState.postValue(
            when {
                details.isUsed -> UsedGiftState
                details.duration == Gift.Duration.YEAR -> TwelveMonthGiftState
                else -> OneMonthGiftState
            }
        )
    }
}
