/*
 * Backs the gift shop: builds the gift list, starts a purchase-history request on construction and
 * hands per-sku price entries to the matching gifts. The loading flag is raised before that
 * request and cleared by its completion or error callback, by onPurchaseFailed, or by the purchase
 * confirmation handler.
 */
package gifts

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class GiftShopViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val gifts = Gift.getValues(appContext)

    val loading = SingleLiveEvent<Boolean>()
    val giftList = MutableLiveData(gifts)
    /**
     * The first gift is the default selection, so Gift.getValues must return at least one gift or
     * gifts[0] throws.
     */
    val selectedGift = MutableLiveData(gifts[0])

    val purchaseConfirmation = SingleLiveEvent<GiftPurchaseConfirmation>()

    init {
        loading.postValue(true)

        // Subscribed on the io scheduler; the callbacks use postValue, so they are safe to run off
        // the main thread.
        putDisposable(
            "billing_connect",
            playerController.getPurchaseHistory().subscribeOn(Schedulers.io()).subscribeBy(
                BillingConnectErrorHandler(this),
                BillingConnectCompleteAction(this)
            )
        )

        loadSkuDetails()
    }

    fun loadSkuDetails() {
        // Hands each loaded price entry to the gift with the same sku id
        addDisposable(
            playerController.getGiftPurchases().map { skuList: List<PaymentDetails> ->
                for (details in skuList) {
                    // Matches by sku id: an entry matching no gift is dropped, and when ids repeat
                    // only the first matching gift receives it.
                    gifts.firstOrNull { gift -> gift.sku.getId() == details.appSku?.getId() }?.skuDetails?.postValue(
                        details
                    )
                }
            }.subscribeBy(onError = { })
        )
    }

    /** A purchase that could not start ends the loading state. */
    fun onPurchaseFailed() {
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()

        // Runs after the base cleanup, so the billing connection closes whenever this view model
        // is cleared.
        playerController.disconnect()
    }
}
