package se.velrivik.pitch.model.entities.billing

import androidx.lifecycle.b0_2

/**
 * Base class represents available purchase item
 */
abstract class PayableItem {
    /**
     * The type is nullable, so readers must handle absent payment details.
     */
    val skuDetails: b0_2<PaymentDetails?> = b0_2()
}
