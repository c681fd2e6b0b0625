/*
 * Defines the gift products that can be bought, each pairing a store SKU with a localized price
 * string, a localized description and a billing period. getValues builds only the gifts whose
 * period appears in the app flavor's pricing configuration, with the month gift before the year
 * gift. Each gift instance has its own skuDetails holder for payment details.
 */
package se.velrivik.pitch.model.entities.billing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.billing.BillingService.ProductSku
import com.ajansnaber.goztepe.R
import app.config.BillingPeriod
import se.velrivik.pitch.utils.AppFlavor
import com.google.gson.annotations.SerializedName

/**
 * Class representing gift item
 */
sealed class Gift(
    val sku: ProductSku,
    val price: String,
    val description: String,
    val durationQuantity: BillingPeriod,
) {
    /**
     * Starts as null, so observers see no payment details until a value is posted.
     */
    val skuDetails: MutableLiveData<PaymentDetails?> = MutableLiveData(null)

    class OneMonth(context: Context) : Gift(
        ProductSku.GIFT_MONTH,
        context.getString(R.string.gift_1_price),
        context.getString(R.string.subscription_shelf_1_month),
        BillingPeriod.MONTH,
    )

    class OneYear(context: Context) : Gift(
        ProductSku.GIFT_YEAR,
        context.getString(R.string.gift_12_price),
        context.getString(R.string.subscription_shelf_12_months),
        BillingPeriod.YEAR,
    )


    enum class Duration(val stringRes: Int) {
        // Under Gson these names map the JSON values "1_month" and "1_year" to the constants.
        @SerializedName("1_month")
        MONTH(R.string.subscription_gift_1_month_title),

        @SerializedName("1_year")
        YEAR(R.string.subscription_gift_1_year_title),
    }

    companion object {
        /** Gifts for the billing periods enabled in the app configuration */
        fun getValues(context: Context): List<Gift> {
            // listOfNotNull drops the null branches. For example, if the periods contain only
            // YEAR, the result is [OneYear]. If they contain neither period, the result is empty.
            return listOfNotNull(
                if (AppFlavor.pricing.periods.contains(BillingPeriod.MONTH)) OneMonth(context) else null,
                if (AppFlavor.pricing.periods.contains(BillingPeriod.YEAR)) OneYear(context) else null,
            )
        }
    }
}
