/*
 * Describes the subscription plans the app can offer and picks which ones to show. Each nested
 * subclass fixes one plan's SKU, price and benefit strings, badge, trial text, sort position,
 * billing period and family by calling the private constructor. The companion object builds one
 * list per family the first time it is asked and keeps it. getValues and getAllValues choose a
 * family from season-ticket status, remote flags and flavor settings, then drop any period named
 * in the hidden-subscriptions flag. Store payment details arrive later through
 * updatePaymentDetails and are published as LiveData.
 */
package se.velrivik.pitch.model.entities.billing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingService
import app.config.AppSettings.TrialDuration
import app.config.BillingPeriod
import app.ui.preferences.FreeTrialFlag
import app.ui.preferences.HiddenSubscriptionsFlag
import app.ui.preferences.SubscriptionPlanFlag
import com.ajansnaber.goztepe.R
import com.google.gson.Gson
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.ObjectListType
import se.velrivik.pitch.utils.getFlagValue

/**
 * The constructor is private, so only the nested subclasses below can create plans. months, badge
 * and trial receive string resource ids from every subclass, and 0 for badge means no badge. order
 * is the plan period's index in AppFlavor.pricing.periods, which is -1 when that period is not
 * listed.
 */
abstract class Subscription private constructor(
    val sku: BillingService.ProductSku,
    val months: Int,
    val price: String,
    val benefits: Array<String>,
    val badge: Int = 0,
    val trial: Int = 0,
    val badgeFixed: Boolean = false,
    val order: Int = 0,
    val duration: BillingPeriod,
    val type: SubscriptionType
) {

    /**
     * Groups plans into the families the companion lists are built from: default or trial,
     * alternative, and season-ticket exclusive.
     */
    enum class SubscriptionType() {
        DEFAULT, ALTERNATIVE, EXCLUSIVE
    }

    /**
     * Starts as null until store details are posted, and only this class can write to it;
     * observers use the read-only paymentDetails view.
     */
    private val mPaymentDetails = MutableLiveData<PaymentDetails?>(null)
    val paymentDetails: LiveData<PaymentDetails?> = mPaymentDetails

    // A trial is offered only when trials are on in the features, the free trial flag is "enabled"
    // and this plan has trial text
    val hasTrial: Boolean
        get() {
            if (FlavorConfig.featureConfig().freeTrialEnabled) {
                // The cast throws a ClassCastException if the flag value is not a String.
                val prefsEnabled = getFlagValue(FreeTrialFlag) as String == "enabled"
                return prefsEnabled && AppFlavor.featureSettings.trialEligible && trial != 0
            } else {
                return false
            }
        }

    /**
     * Monthly plans pass no badge, so they return false here; the other plans return false only
     * when their badge text resolves to blank.
     */
    fun hasBadge(context: Context): Boolean {
        return badge != 0 && !context.getString(badge).isBlank()
    }

    fun updatePaymentDetails(details: PaymentDetails) {
        // postValue can be called from any thread and delivers on the main thread; if several
        // values are posted before delivery, only the last one is kept.
        mPaymentDetails.postValue(details)
    }

    /**
     * The trial text comes from the flavor's monthTrial, and getTrialText throws when that is
     * null, so building this plan fails in that case. order works as an index, so with periods
     * [HALF_YEAR, YEAR, MONTH] it is 2.
     */
    class Monthly(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_MONTH
    ) : Subscription(
        sku,
        R.string.onb_sub_1,
        context.getString(R.string.onb_sub_1_price),
        context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = getTrialText(AppFlavor.pricing.monthTrial),
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.MONTH),
        duration = BillingPeriod.MONTH,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Uses the same resources as Monthly and differs only in its default SKU; getDefault picks
     * this list when free trials are on.
     */
    class MonthlyTrial(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_MONTH_TRIAL
    ) : Subscription(
        sku,
        R.string.onb_sub_1,
        context.getString(R.string.onb_sub_1_price),
        context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = getTrialText(AppFlavor.pricing.monthTrial),
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.MONTH),
        duration = BillingPeriod.MONTH,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Passes badge and trial by position, in that order, and is the only default plan whose badge
     * is fixed.
     */
    class Yearly(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_YEAR
    ) : Subscription(
        sku,
        R.string.onb_sub_12,
        context.getString(R.string.onb_sub_12_price),
        context.resources.getStringArray(R.array.onb_sub_12_benefits),
        R.string.onb_sub_12_badge,
        getTrialText(AppFlavor.pricing.yearTrial),
        badgeFixed = true,
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.YEAR),
        duration = BillingPeriod.YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Uses the same resources as Yearly and differs only in its SKU.
     */
    class YearlyTrial(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_YEAR_TRIAL
    ) : Subscription(
        sku,
        R.string.onb_sub_12,
        context.getString(R.string.onb_sub_12_price),
        context.resources.getStringArray(R.array.onb_sub_12_benefits),
        R.string.onb_sub_12_badge,
        getTrialText(AppFlavor.pricing.yearTrial),
        badgeFixed = true,
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.YEAR),
        duration = BillingPeriod.YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Has a badge but leaves badgeFixed false, unlike the yearly plans.
     */
    class HalfYear(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_HALF_YEAR
    ) : Subscription(
        sku,
        R.string.onb_sub_6,
        context.getString(R.string.onb_sub_6_price),
        context.resources.getStringArray(R.array.onb_sub_6_benefits),
        R.string.onb_sub_6_badge,
        trial = getTrialText(AppFlavor.pricing.halfYearTrial),
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.HALF_YEAR),
        duration = BillingPeriod.HALF_YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Uses the same resources as HalfYear and differs only in its SKU.
     */
    class HalfYearTrial(
        context: Context,
        sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_HALF_YEAR_TRIAL
    ) : Subscription(
        sku,
        R.string.onb_sub_6,
        context.getString(R.string.onb_sub_6_price),
        context.resources.getStringArray(R.array.onb_sub_6_benefits),
        R.string.onb_sub_6_badge,
        getTrialText(AppFlavor.pricing.halfYearTrial),
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.HALF_YEAR),
        duration = BillingPeriod.HALF_YEAR,
        type = SubscriptionType.DEFAULT
    )

    /**
     * Alternative plans, used when the subscription plan flag contains "ALTERNATIVE"
     */

    class MonthlyAlternative(
        context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_MONTH
    ) : Subscription(
        sku,
        R.string.onb_sub_1,
        context.getString(R.string.onb_sub_1_price_alternate),
        context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = R.string.free_trial_week,
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.MONTH),
        duration = BillingPeriod.MONTH,
        type = SubscriptionType.ALTERNATIVE
    )

    /**
     * The alternative plans use fixed trial text resources instead of getTrialText, so a missing
     * trial setting in the flavor pricing cannot make them throw. Their prices come from the
     * separate _alternate strings.
     */
    class YearlyAlternative(
        context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_YEAR
    ) : Subscription(
        sku,
        R.string.onb_sub_12,
        context.getString(R.string.onb_sub_12_price_alternate),
        context.resources.getStringArray(R.array.onb_sub_12_benefits),
        R.string.onb_sub_12_badge,
        R.string.free_trial_month,
        badgeFixed = true,
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.YEAR),
        duration = BillingPeriod.YEAR,
        type = SubscriptionType.ALTERNATIVE
    )

    /**
     * Passes badge and then trial by position, giving a two-week trial text.
     */
    class HalfYearAlternative(
        context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_ALT_HALF_YEAR
    ) : Subscription(
        sku,
        R.string.onb_sub_6,
        context.getString(R.string.onb_sub_6_price_alternate),
        context.resources.getStringArray(R.array.onb_sub_6_benefits),
        R.string.onb_sub_6_badge,
        R.string.free_trial_2_weeks,
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.HALF_YEAR),
        duration = BillingPeriod.HALF_YEAR,
        type = SubscriptionType.ALTERNATIVE
    )

    /**
     * Uses Monthly's price, benefits and trial text, but has its own SKU and the EXCLUSIVE family.
     */
    class MonthlyExclusive(
        context: Context, sku: BillingService.ProductSku = BillingService.ProductSku.SUBSCRIPTION_MONTHLY_EXCLUSIVE
    ) : Subscription(
        sku,
        R.string.onb_sub_1,
        context.getString(R.string.onb_sub_1_price),
        context.resources.getStringArray(R.array.onb_sub_1_benefits),
        trial = getTrialText(AppFlavor.pricing.monthTrial),
        order = AppFlavor.pricing.periods.indexOf(BillingPeriod.MONTH),
        duration = BillingPeriod.MONTH,
        type = SubscriptionType.EXCLUSIVE
    )

    companion object {

        // Each cache stays null until its getter first runs. After that it holds plans whose
        // strings were resolved with that first Context, and later Contexts do not refresh them.
        private var mAlternativeSubsList: List<Subscription>? = null
        private var mTrialSubsList: List<Subscription>? = null
        private var mDefaultSubsList: List<Subscription>? = null
        private var mExclusiveSubsList: List<Subscription>? = null

        // Builds the exclusive list once and returns the same list on every later call.
        private fun getExclusiveList(context: Context): List<Subscription> {
            if (mExclusiveSubsList == null) {
                mExclusiveSubsList = listOf(MonthlyExclusive(context))
            }
            return mExclusiveSubsList!!
        }

        private fun getTrialSubsList(context: Context): List<Subscription> {
            if (mTrialSubsList == null) {
                // The listed order has no effect on display, because callers sort by order.
                mTrialSubsList = listOf(
                    HalfYearTrial(context),
                    YearlyTrial(context),
                    MonthlyTrial(context)
                )
            }
            return mTrialSubsList!!
        }

        private fun getDefaultSubsList(context: Context): List<Subscription> {
            if (mDefaultSubsList == null) {
                mDefaultSubsList = listOf(
                    HalfYear(context),
                    Yearly(context),
                    Monthly(context)
                )
            }
            return mDefaultSubsList!!
        }

        private fun getAlternativeSubsList(context: Context): List<Subscription> {
            if (mAlternativeSubsList == null) {
                mAlternativeSubsList = listOf(
                    HalfYearAlternative(context),
                    YearlyAlternative(context),
                    MonthlyAlternative(context)
                )
            }
            return mAlternativeSubsList!!
        }

        // Chooses the trial family when the free trial flag is "enabled" and trials are on in the
        // features. Unlike hasTrial, this check does not look at trialEligible.
        private fun getDefault(context: Context): List<Subscription> {
            val list: List<Subscription>
            list =
                if (getFlagValue(FreeTrialFlag) as String == "enabled" && FlavorConfig.featureConfig().freeTrialEnabled) {
                    getTrialSubsList(context)
                } else {
                    getDefaultSubsList(context)
                }
            // Plans whose period is not in pricing.periods have order -1, and the filter removes
            // them. For example, with periods [YEAR, MONTH], the sort gives HalfYear(-1),
            // Yearly(0), Monthly(1), and the result is Yearly, Monthly.
            return list.sortedBy { it.order }
                .filter { AppFlavor.pricing.periods.contains(it.duration) }
        }

        // Applies the same sort and period filter as getDefault to the alternative family, with no
        // trial branch.
        private fun alternativeValues(context: Context): List<Subscription> {
            val values = getAlternativeSubsList(context)
                .sortedBy { it.order }
            return values.filter { AppFlavor.pricing.periods.contains(it.duration) }
        }

        // The hidden subscriptions flag holds a JSON list of BillingPeriod names
        private fun getHiddenDurations(): List<BillingPeriod> {
            val hidden = getFlagValue(HiddenSubscriptionsFlag) as String
            val bt = ObjectListType()
            // BillingPeriod.valueOf throws IllegalArgumentException for any name that is not a
            // BillingPeriod constant.
            return Gson().fromJson<List<String>>(hidden, bt.type).map {
                BillingPeriod.valueOf(it)
            }
        }

        // Season ticket holders get only the exclusive list, whatever the plan flag says. Everyone
        // else gets the alternative family when the plan flag contains "ALTERNATIVE" anywhere, and
        // the default or trial family otherwise.
        fun getValues(context: Context, isSeasonTicketHolder: Boolean = false): List<Subscription> {

            val values = if (isSeasonTicketHolder) {
                getExclusiveList(context)
            } else {
                if ((getFlagValue(SubscriptionPlanFlag) as String).contains("ALTERNATIVE")) {
                    alternativeValues(context)
                } else {
                    getDefault(context)
                }
            }

            // getHiddenDurations runs inside the lambda, so the flag is read and parsed once per
            // plan. With three plans, it is parsed three times.
            return values.filter { !getHiddenDurations().contains(it.duration) }
        }

        // Returns the chosen family plus the exclusive plans when the flavor enables them, whether
        // or not the user holds a season ticket. The exclusive plans are appended after the sorted
        // list, so they come last.
        fun getAllValues(context: Context): List<Subscription> {
            val values: MutableList<Subscription> = if ((getFlagValue(SubscriptionPlanFlag) as String).contains("ALTERNATIVE")) {
                alternativeValues(context).toMutableList()
            } else {
                getDefault(context).toMutableList()
            }

            // The exclusive plans skip the pricing.periods filter; only the hidden-durations
            // filter below applies to them.
            if (AppFlavor.featureSettings.exclusiveEnabled) {
                values.addAll(getExclusiveList(context))
            }

            return values.filter { !getHiddenDurations().contains(it.duration) }
        }

        private fun getTrialText(trialType: TrialDuration?): Int {
            // The when covers null through else, so a null trial duration throws. Any duration not
            // matched above throws too.
            return when (trialType) {
                TrialDuration.FREE_WEEK -> R.string.free_trial_week
                TrialDuration.FREE_2_WEEKS -> R.string.free_trial_2_weeks
                TrialDuration.FREE_MONTH -> R.string.free_trial_month
                else -> throw Exception("trial type is null")
            }
        }
    }
}
