/*
 * Handles the activity result that comes back from 3D-Secure and routes it into the cart
 * fragment's view model. On success with a purchase attached, it flags purchasing and starts the
 * finalize call. A missing purchase is logged and reported as an error with null text.
 * RESULT_FIRST_USER carries an error message that is posted as the purchase error, and any other
 * result code is ignored.
 */
package app.shop2

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import android.app.Activity
import app.address.PaymentFailureHandler
import app.address.PurchaseAnalyticsAction
import se.velrivik.pitch.model.entities.request.shop.FinalizePurchase3DRequest
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.wrapClassName

class PurchaseResultHandler(
    private val fragment: ShopCartFragment
) : (BaseBindingFragment.ActivityResult) -> Unit {
    override fun invoke(activityResult: BaseBindingFragment.ActivityResult) {
        val data = activityResult.data
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                val purchase = data?.extras?.getParcelable<Purchase>(
                    "purchase"
                )
                with(fragment.cartViewModel) {
                    if (purchase != null) {
                        isPurchasing.postValue(true)
                        // The subscription is stored under the key "finalize_payment_3d".
                        // subscribeOn puts the finalize request on the io scheduler; failures go
                        // to PaymentFailureHandler and completion goes to PurchaseAnalyticsAction.
                        putDisposable(
                            "finalize_payment_3d",
                            errorHandler.api.finalizeShopCheckout3d(
                                FinalizePurchase3DRequest(
                                    purchaseNumber = purchase.number
                                )
                            ).subscribeOn(Schedulers.io()).subscribeBy(
                                onError = PaymentFailureHandler(this, purchase),
                                onComplete = PurchaseAnalyticsAction(this, purchase),
                            )
                        )
                    } else {
                        wrapClassName().error.log("Purchase cannot be null on result of 3D-Secure")
                        purchaseError.postValue(null)
                    }
                }
            }
            Activity.RESULT_FIRST_USER -> {
                fragment.cartViewModel.purchaseError.postValue(data?.extras?.getString("error_message"))
            }
        }
    }

}
