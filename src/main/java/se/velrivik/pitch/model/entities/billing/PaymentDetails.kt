package se.velrivik.pitch.model.entities.billing

import app.billing.BillingService.ProductSku
import com.android.billingclient.api.SkuDetails

/**
 * Class represents details of a purchasable product
 *
 * @property appSku product SKU in application
 * @property price product price
 * @property billingInfo underlying billing object
 */
data class PaymentDetails(
    val appSku: ProductSku?,
    val price: String,
    val billingInfo: Any,
) {
    companion object {
        /** Factory to build PaymentDetails from [SkuDetails] */
        fun fromSkuDetails(skuDetails: SkuDetails): PaymentDetails {
            // Inside with, sku and price refer to the SkuDetails properties.
            return with(skuDetails) {
                // appSku is nullable, so callers must allow a store id with no matching
                // ProductSku. billingInfo keeps the SkuDetails itself, typed as Any.
                PaymentDetails(
                    appSku = ProductSku.fromId(sku),
                    price = price,
                    billingInfo = skuDetails,
                )
            }
        }
    }
}
