/*
 * Builds one PaymentDetails per SkuDetails with fromSkuDetails and returns them in the same order.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import se.velrivik.pitch.model.entities.billing.PaymentDetails

object SkuDetailsPaymentMapper : (MutableList<SkuDetails>) -> List<PaymentDetails> {

    override fun invoke(skuDetails: MutableList<SkuDetails>): List<PaymentDetails> {
        return skuDetails.map { details -> PaymentDetails.fromSkuDetails(details) }
    }

}
