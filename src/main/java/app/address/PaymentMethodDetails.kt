/*
 * Holds the selected card details and a submittable flag for the payment form. Edits sit in the
 * input LiveData and pending expiry fields until validateAndUpdate commits them. refreshDetails
 * copies the committed values back into the inputs, and buildCardInfo builds the request from the
 * committed values only.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.request.shop.CardInfo

data class PaymentMethodDetails(
    val paymentDetailsValidator: (GssPaymentDetails) -> Boolean
) : AddressStore {

    @JvmField
    val selectedDetails: MutableLiveData<GssPaymentDetails?> = MutableLiveData(null)

    @JvmField
    val submittable: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Resets every input, including the pending expiry, from the committed values, so any
     * uncommitted edits are discarded.
     */
    fun refreshDetails() {
        val details = selectedDetails.value
        if (details != null) {
            details.holderNameInput.postValue(details.holderName)
            details.cardNumberInput.postValue(details.cardNumber)
            details.cvvInput.postValue(details.cvv)
            details.pendingExpiryMonth = details.expiryMonth
            details.pendingExpiryYear = details.expiryYear
            details.expiryInput.postValue(details.expiryText())
            details.validLiveData.postValue(details.isValid())
            details.maskedNumberLiveData.postValue(details.maskedNumber())
        }
        submittable.postValue(selectedDetails.value?.isValid() ?: true)
    }

    fun buildCardInfo(): CardInfo? {
        val details = selectedDetails.value ?: return null

        // Removes every non-digit from the card number. A year longer than two digits keeps only
        // its last two, so 2027 becomes 27 while 7 stays 7.
        return CardInfo(
            Regex("[^0-9]").replace(details.cardNumber, ""),
            details.cvv,
            details.holderName,
            details.expiryMonth,
            if (details.expiryYear.toString().length > 2) {
                details.expiryYear.toString().substring(details.expiryYear.toString().length - 2).toInt()
            } else {
                details.expiryYear
            }
        )
    }

    /**
     * Runs the injected validator on the selection, which gives false when nothing is selected.
     * Only when it passes are the inputs and pending expiry committed, after which the derived
     * expiry text, validity and masked number are posted again.
     */
    fun validateAndUpdate() {
        val valid = selectedDetails.value?.let { paymentDetailsValidator.invoke(it) } ?: false

        if (!valid) {
            submittable.postValue(true)
        }

        if (valid) {
            submittable.postValue(false)

            val details = selectedDetails.value
            if (details != null) {
                details.holderName = details.holderNameInput.value ?: ""
                details.cardNumber = details.cardNumberInput.value ?: ""
                details.expiryMonth = details.pendingExpiryMonth
                details.expiryYear = details.pendingExpiryYear
                details.cvv = details.cvvInput.value ?: ""

                details.expiryInput.postValue(details.expiryText())
                details.validLiveData.postValue(details.isValid())
                details.maskedNumberLiveData.postValue(details.maskedNumber())
            }
        }
    }
}
