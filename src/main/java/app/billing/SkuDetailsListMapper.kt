/*
 * Converts each SkuDetails into a PaymentDetails in input order, so an empty input gives an empty
 * list.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import se.velrivik.pitch.model.entities.billing.PaymentDetails

object SkuDetailsListMapper : (MutableList<SkuDetails>) -> List<PaymentDetails> {

    override fun invoke(skuDetails: MutableList<SkuDetails>): List<PaymentDetails> {
        return skuDetails.map { details -> PaymentDetails.fromSkuDetails(details) }
    }

}
