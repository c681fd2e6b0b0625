package state

import com.android.billingclient.api.Purchase
import io.reactivex.functions.BiFunction

/**
 * True when the store reports a paid subscription among the owned purchases.
 */
class PurchaseStateZipper : BiFunction<List<Purchase>, List<Purchase>, Boolean> {
    override fun apply(subscriptions: List<Purchase>, purchases: List<Purchase>): Boolean =
        subscriptions.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
}
