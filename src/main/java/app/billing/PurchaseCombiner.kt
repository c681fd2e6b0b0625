package app.billing

import com.android.billingclient.api.Purchase

class PurchaseCombiner<T1, T2, R> : io.reactivex.functions.BiFunction<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(purchases: Any?, subscriptions: Any?): Any? {
        // Subscriptions come first in the result. A null or non-list argument fails the cast.
        val subscriptionsList = subscriptions as List<Purchase>
        val purchasesList = purchases as List<Purchase>
        return subscriptionsList + purchasesList
    }

}
