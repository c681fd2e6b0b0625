/*
 * Logs a view_cart analytics event for a list of cart products, passing each product's
 * analyticsParams as the items parameter.
 */
package app.shop2

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartViewAnalyticsLambda(val fragment: ShopCartFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())

        val cartParams = Bundle()
        val items = (p1 as List<CartProduct>?)?.map { it.analyticsParams }?.toTypedArray()
        // A null list logs the event with no items entry; an empty list logs an empty items array.
        if (items != null) {
            cartParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)
        }
        firebaseAnalytics.logEvent("view_cart", cartParams)
    }
}
