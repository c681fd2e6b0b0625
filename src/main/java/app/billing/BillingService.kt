/*
 * Declares the billing operations the app calls, mostly as RxJava types, and the catalogue of
 * store products it can sell. Purchase flows return subjects that can be signalled after the call
 * returns, while queries return Completables or Observables of PaymentDetails. ProductSku maps
 * each entry to its store id, decides from that entry whether the store sells it once or as a
 * subscription, and turns it into an analytics property; fromId goes the other way, from a store
 * id back to an entry.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.response.zaltalio.GiftPurchaseConfirmation

interface BillingService {

    companion object {

        /**
         * Zero stands for the absence of an error.
         */
        const val NO_ERROR = 0

    }

    fun startPurchase(productId: String): Single<*>
    fun fetchProductInfo(userEmail: String): Completable
    fun getPurchaseHistory(): Completable
    fun disconnect()
    fun consumePurchase(purchaseToken: String): Completable
    fun getProductDetails(): Completable
    fun getSubscriptions(): Observable<List<PaymentDetails>>
    fun getGiftPurchases(): Observable<List<PaymentDetails>>
    fun getPurchaseState(): Single<Boolean>
    /**
     * Being a BehaviorSubject, the returned object replays its latest request to each new
     * subscriber and also accepts values pushed in by callers.
     */
    fun getPurchaseObserver(): BehaviorSubject<ConfirmPurchaseRequest>
    fun buySubscription(activity: FragmentActivity, paymentDetails: PaymentDetails): CompletableSubject
    fun buyGift(activity: FragmentActivity, paymentDetails: PaymentDetails): SingleSubject<GiftPurchaseConfirmation>

    /**
     * Each entry carries the product id used by the store; the ids are distinct, so fromId matches
     * at most one entry.
     */
    enum class ProductSku(private val id: String) {
        GIFT_MONTH("gift.1month"),
        GIFT_YEAR("gift.12months"),
        SUBSCRIPTION_MONTH("subscription.1month"),
        SUBSCRIPTION_HALF_YEAR("subscription.6month"),
        SUBSCRIPTION_YEAR("subscription.12months"),
        SUBSCRIPTION_ALT_MONTH("subscription.alt.1month"),
        SUBSCRIPTION_ALT_HALF_YEAR("subscription.alt.6month"),
        SUBSCRIPTION_ALT_YEAR("subscription.alt.12months"),
        SUBSCRIPTION_MONTH_TRIAL("subscription.1month.trial"),
        SUBSCRIPTION_HALF_YEAR_TRIAL("subscription.6month.trial"),
        SUBSCRIPTION_YEAR_TRIAL("subscription.12months.trial"),
        MICROPAYMENTS_TIER_1("micropayments.tier1"),
        MICROPAYMENTS_TIER_2("micropayments.tier2"),
        MICROPAYMENTS_TIER_3("micropayments.tier3"),
        MICROPAYMENTS_TIER_4("micropayments.tier4"),
        MICROPAYMENTS_TIER_5("micropayments.tier5"),
        MICROPAYMENTS_TIER_6("micropayments.tier6"),
        MICROPAYMENTS_TIER_7("micropayments.tier7"),
        MICROPAYMENTS_TIER_8("micropayments.tier8"),
        MICROPAYMENTS_TIER_9("micropayments.tier9"),
        MICROPAYMENTS_TIER_10("micropayments.tier10"),
        SUBSCRIPTION_MONTHLY_EXCLUSIVE("subscription.1month.tier1");

        fun getId(): String = id

        /** The store's product type: gifts and micropayments are bought once, the rest are subscriptions. */
        fun skuType(): String =
            if (this == GIFT_MONTH || this == GIFT_YEAR || this in MICROPAYMENTS_LIST) "inapp" else "subs"

        // Groups entries by length: the 12-month and 6-month sets are listed explicitly, and all
        // others, including every micropayment tier, GIFT_MONTH and
        // SUBSCRIPTION_MONTHLY_EXCLUSIVE, fall to else and report 1 month.
        fun toFirebaseEventProperty(): Pair<String, String> = when (this) {
            GIFT_YEAR, SUBSCRIPTION_YEAR, SUBSCRIPTION_ALT_YEAR, SUBSCRIPTION_YEAR_TRIAL ->
                "Membership type" to "12 month"
            SUBSCRIPTION_HALF_YEAR, SUBSCRIPTION_ALT_HALF_YEAR, SUBSCRIPTION_HALF_YEAR_TRIAL ->
                "Membership type" to "6 month"
            else ->
                "Membership type" to "1 month"
        }

        companion object {

            /**
             * Holds all ten micropayment tiers; skuType tests membership here, so a new tier left
             * out of this list would be typed as a subscription.
             */
            val MICROPAYMENTS_LIST = listOf(
                    MICROPAYMENTS_TIER_1,
                    MICROPAYMENTS_TIER_2,
                    MICROPAYMENTS_TIER_3,
                    MICROPAYMENTS_TIER_4,
                    MICROPAYMENTS_TIER_5,
                    MICROPAYMENTS_TIER_6,
                    MICROPAYMENTS_TIER_7,
                    MICROPAYMENTS_TIER_8,
                    MICROPAYMENTS_TIER_9,
                    MICROPAYMENTS_TIER_10
            )

            /**
             * Linear search over all entries that returns null for an unknown id, e.g.
             * fromId("gift.1month") gives GIFT_MONTH and fromId("gift.2months") gives null.
             */
            fun fromId(id: String): ProductSku? = values().firstOrNull { it.getId() == id }

        }
    }

}
