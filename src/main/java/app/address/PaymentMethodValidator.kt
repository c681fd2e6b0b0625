/*
 * Checks the four card fields of a GssPaymentDetails, reading each with null as empty, and reports
 * errors through that object's per-field LiveData. A failing field gets a localized message from
 * the view model's context; a passing one gets null, clearing any earlier error. All four checks
 * run on every call, so each field's error is refreshed, and the result is true only if none
 * failed.
 */
package app.address

import com.ajansnaber.goztepe.R

class PaymentMethodValidator(
    private val viewModel: CartViewModel
) : (GssPaymentDetails) -> Boolean {

    override fun invoke(paymentMethod: GssPaymentDetails): Boolean {
        val name = paymentMethod.holderNameInput.value.orEmpty()
        val number = paymentMethod.cardNumberInput.value.orEmpty()
        val expiry = paymentMethod.expiryInput.value.orEmpty()
        val cvv = paymentMethod.cvvInput.value.orEmpty()

        val nameError = paymentMethod.holderNameLiveData
        val numberError = paymentMethod.cardNumberLiveData
        val expiryError = paymentMethod.expiryLiveData
        val cvvError = paymentMethod.cvvLiveData

        var valid = true
        if (name.isBlank()) {
            nameError.postValue(viewModel.appContext.getString(R.string.shop_cart_payment_card_name_empty_error))
            valid = false
        } else {
            nameError.postValue(null)
        }
        // Only the length is checked: 16 characters pass and 15 fail, whatever the characters are.
        if (number.length < 16) {
            numberError.postValue(viewModel.appContext.getString(R.string.shop_cart_payment_card_number_empty_error))
            valid = false
        } else {
            numberError.postValue(null)
        }
        if (expiry.isBlank()) {
            expiryError.postValue(viewModel.appContext.getString(R.string.shop_cart_payment_card_expiry_date_empty_error))
            valid = false
        } else {
            expiryError.postValue(null)
        }
        if (cvv.isBlank()) {
            cvvError.postValue(viewModel.appContext.getString(R.string.shop_cart_payment_card_cvv_empty_error))
            valid = false
        } else {
            cvvError.postValue(null)
        }
        return valid
    }
}
