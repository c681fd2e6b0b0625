package app.purchase

import android.app.Application
import androidx.fragment.app.t_2
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.content.FeedDetails
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.applySchedulers
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toLiveData

class PurchaseViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Null until loadSkuDetails succeeds, and reset to null when it fails, so purchase can tell
     * that no product is available.
     */
    val skuDetails = MutableLiveData<SkuDetails?>(null)
    val mediatedState = billing.observeState().applySchedulers().toLiveData()

    fun loadSkuDetails(skuId: String) {
        // postValue lets the result be delivered from whatever thread the request completes on.
        putDisposable(
            KEY_MICROPAYMENT_GET_PRODUCT,
            billing.client.getProduct(billing.getBillingProductId(skuId))
                .doOnSuccess { skuDetails.postValue(it) }
                .doOnError { skuDetails.postValue(null) }
                .subscribe(),
        )
    }

    fun purchase(activity: t_2) {
        // Without loaded details this does nothing. A value posted moments earlier may not be
        // visible yet, since postValue applies it later on the main thread.
        skuDetails.value?.let { skuDetails ->
            putDisposable(
                KEY_MICROPAYMENT_GET_PRODUCT,
                px.a_2.d(
                    billing.purchase(activity, PaymentDetails.fromSkuDetails(skuDetails)).k(qx.a_2.c),
                    {
                        // Only failures are reported. The success handler below is empty.
                        logger().error.log("Billing error: $it")
                        showToastOnMain(1, appContext, getErrorMessage(appContext, it))
                    },
                    {},
                ),
            )
        }
    }

    fun verifyPurchase(type: Type, purchaseId: Long, confirmPurchaseRequest: ConfirmPurchaseRequest) {
        putDisposable(
            "verify_purchase",
            purchaseRepository.api.confirmPurchase(type.strId, purchaseId, confirmPurchaseRequest)
                .doOnSuccess { feedDetails.postValue(it) }
                .subscribe(),
        )
    }

    /**
     * Filled only by a successful verifyPurchase. It has no value before that.
     */
    val feedDetails = MutableLiveData<FeedDetails>()

    companion object {
        const val KEY_MICROPAYMENT_GET_PRODUCT = "micropayment_get_product"
    }
}
