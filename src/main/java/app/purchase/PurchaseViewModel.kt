/*
 * Holds the state of a single in-app purchase: loadSkuDetails fetches product details into
 * skuDetails, purchase starts the billing flow from those details, and verifyPurchase confirms a
 * purchase with the API and publishes the resulting feed details. purchase only acts after
 * loadSkuDetails has delivered a non-null value, and each operation registers its subscription
 * under a string key through putDisposable.
 */
package app.purchase

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import query.PurchaseOnSubscribe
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

    val skuDetails = MutableLiveData<SkuDetails?>(null)
    val mediatedState = config.getPurchaseObserver().applySchedulers().toLiveData()

    fun loadSkuDetails(skuId: String) {
        putDisposable(
            KEY_MICROPAYMENT_GET_PRODUCT,
            Single.create(PurchaseOnSubscribe(0, skuId, config)).map { it.first() }
                .doOnSuccess { skuDetails.postValue(it) }
                .doOnError { skuDetails.postValue(null) }
                .subscribe(),
        )
    }

    fun purchase(activity: FragmentActivity) {
        // Does nothing while skuDetails is still null, because the postValue from loadSkuDetails
        // may not have been applied yet or the load failed.
        skuDetails.value?.let { skuDetails ->
            putDisposable(
                KEY_MICROPAYMENT_GET_PRODUCT,
                config.buySubscription(activity, PaymentDetails.fromSkuDetails(skuDetails)).subscribeOn(Schedulers.io()).subscribeBy(
                    onError = {
                        logger().error.log("Billing error: $it")
                        appContext.showToastOnMain(1, appContext.getErrorMessage(it))
                    },
                    onComplete = {},
                ),
            )
        }
    }

    fun verifyPurchase(type: Type, purchaseId: Long, confirmPurchaseRequest: ConfirmPurchaseRequest) {
        putDisposable(
            "verify_purchase",
            resources2.api.purchaseContent(type.strId, purchaseId, confirmPurchaseRequest)
                .doOnSuccess { feedDetails.postValue(it) }
                .subscribe(),
        )
    }

    val feedDetails = MutableLiveData<FeedDetails>()

    companion object {
        const val KEY_MICROPAYMENT_GET_PRODUCT = "micropayment_get_product"
    }
}
