/*
 * Logs a "purchase" event through analytics2, built from the purchase and the cart totals, then
 * ends isPurchasing and posts purchaseResult with the purchase and the first cart product. Each
 * optional parameter is added only when its source value is non-null.
 */
package app.address

import android.os.Bundle
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.AppFlavor

class PurchaseAnalyticsAction(
		private val viewModel: CartViewModel,
		private val purchase: Purchase?
): () -> Unit {
	override operator fun invoke() {
		viewModel.analytics2.logEvent("purchase", Bundle().apply {
			// A null purchase or a null number leaves out transaction_id.
			purchase?.let { it.number?.let { transactionId -> putString("transaction_id", transactionId)
					}
			}
			viewModel.netTotal.value?.let { total ->
				putDouble("value", total.toDouble())
			}
			// translationY is used when set, rotationAngle only when translationY is null, and the
			// key is omitted when both are null.
			val discount = viewModel.cartTotalsHolder.translationY.value ?: viewModel.cartTotalsHolder.rotationAngle.value
			discount?.let { value ->
				putDouble("discount", value.toDouble())
			}
			viewModel.cartTotalsHolder.translationX.value?.let { value ->
				putDouble("shipping", value.toDouble())
			}
			val coupon = viewModel.cartTotalsHolder.nameInput.value
			coupon?.let { couponCode ->
				putString("coupon", couponCode)
			}
			// The currency is reported from the configured currency settings
			AppFlavor
					.currencySettings
					.currency
						.let { currencyCode -> putString("currency", currencyCode) }
			// The items key is always added, as an empty array when analyticsItems returns
			// nothing.
			putParcelableArray(
					"items",
					viewModel.analyticsItems()
							.toTypedArray())
		})
		viewModel.isPurchasing.postValue(false)
		viewModel.purchaseResult.postValue(Pair(purchase,
				viewModel.cartProducts
						.value
						?.firstOrNull()))

	}
}
