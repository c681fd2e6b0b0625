/*
 * Records a product detail view twice: first as a Firebase view_item event with price, currency
 * and item parameters, then as a ViewEvent.ProductView that is sent after the screen name is set.
 */
package se.velrivik.pitch.ui.fragment.shop

import analytics2.ViewEvent
import android.os.Bundle
import androidx.activity.u
import com.google.firebase.analytics.FirebaseAnalytics
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.utils.AppFlavor

internal class ProductViewAnalyticsLogger(private val fragment: ShopItemDetailsFragment): Function1<Product, Unit> {
    override fun invoke(product: Product) {
        FirebaseAnalytics.getInstance(fragment.requireContext())
                .logEvent("view_item", Bundle().apply {
                    // listPrice is converted to a double for the Bundle, and both events use the
                    // same currency from AppFlavor.
                    putDouble("value", product.listPrice.toDouble())
                    putString("currency", AppFlavor.currencySettings.currency)
                    val item = product.analyticsParams
                    // The single product's analyticsParams go in as a one-element parcelable array
                    // under the items key.
                    putParcelableArray("items", arrayOf(item))
                })
        val event = ViewEvent
                .ProductView(
                        product.listPrice,
                        product.name.orEmpty(),
                        product.brand.orEmpty(),
                        AppFlavor.currencySettings.currency
                )
        // The analytics context is a lateinit value and must be set before events are sent
        val context = u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        context.loggers.setScreenName("ProductView", "ShopItemDetailsFragment")
        // u.h is checked again here, and a null value throws UninitializedPropertyAccessException
        // after the Firebase event has already been logged.
        event.send(u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized"))
    }
}
