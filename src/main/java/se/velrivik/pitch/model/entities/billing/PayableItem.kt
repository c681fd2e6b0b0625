package se.velrivik.pitch.model.entities.billing

import androidx.lifecycle.MutableLiveData

/**
 * Base class represents available purchase item
 */
abstract class PayableItem {
    /**
     * The type is nullable, so readers must handle absent payment details.
     */
    val skuDetails: MutableLiveData<PaymentDetails?> = MutableLiveData()
}
