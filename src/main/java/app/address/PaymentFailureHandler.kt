/*
 * Handles a failed payment finalization. It ends isPurchasing, logs the error and records it in
 * CrashReporter wrapped in a PaymentFinalizationException.
 */
package app.address

import app.crash.CrashReporter
import se.velrivik.pitch.model.PaymentFinalizationException
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.wrapClassName

class PaymentFailureHandler(
		private val viewModel: CartViewModel,
		private val purchase: Purchase
): (Throwable) -> Unit {
	override operator fun invoke(th: Throwable) {
				viewModel.isPurchasing.postValue(false)
				viewModel.wrapClassName().delegatingSink.logError("Payment finalization is failure:", th)
				CrashReporter.instance()
						.record(PaymentFinalizationException(th))
				// Still posts the same pair PurchaseAnalyticsAction posts; the product is null
				// when the cart is empty or unset.
				viewModel.purchaseResult.postValue(Pair(purchase, viewModel.cartProducts.value?.firstOrNull()))
			}
}
