package app.address

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.response.shop.GssPaymentMethod
import se.velrivik.pitch.utils.CallbackMutableLiveData
import java.util.Locale

data class GssPaymentDetails(
    val paymentMethod: GssPaymentMethod
) {
    /**
     * The committed values. The inputs below only copy them on first access, not on later changes.
     */
    var expiryMonth: Int = 0
    var expiryYear: Int = 0
    var holderName: String = ""
    var cardNumber: String = ""
    var cvv: String = ""

    // Live data for form fields
    val holderNameLiveData = MutableLiveData<String?>(null)
    val cardNumberLiveData = MutableLiveData<String?>(null)
    val cvvLiveData = MutableLiveData<String?>(null)
    val expiryLiveData = MutableLiveData<String?>(null)
    /**
     * Declared after the fields above, so this starts from their defaults (name blank, expiry 0).
     */
    @JvmField
    val validLiveData = MutableLiveData<Boolean>(isValid())

    // Callback-based live data for input
    val holderNameInput: CallbackMutableLiveData<String> by lazy {
        CallbackMutableLiveData(
            ClearHolderNameHandler(this),
            holderName
        )
    }

    val cardNumberInput: CallbackMutableLiveData<String> by lazy {
        CallbackMutableLiveData(
            ClearCardNumberHandler(this),
            cardNumber
        )
    }

    val cvvInput: CallbackMutableLiveData<String> by lazy {
        CallbackMutableLiveData(
            ClearCvvHandler(this),
            cvv
        )
    }

    // Expiry values being edited, committed to expiryMonth/expiryYear on validation
    var pendingExpiryMonth: Int = expiryMonth
    var pendingExpiryYear: Int = expiryYear

    val expiryInput: CallbackMutableLiveData<String> by lazy {
        CallbackMutableLiveData(
            ClearExpiryHandler(this),
            expiryText()
        )
    }

    /** The payment method's name as the payment row's title shows it (a Lazy holding the LiveData, as the binding reads it). */
    @JvmField
    val nameLiveData = lazy { MutableLiveData(formattedName()) }

    val maskedNumberLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>(maskedNumber())
    }

    // True when a required field is blank, too short or unset
    fun isValid(): Boolean {
        return holderName.isBlank() || cardNumber.length < 16 || expiryMonth == 0 || expiryYear == 0 || cvv.isBlank()
    }

    /**
     * Reads the pending values. Month 3, year 2027 gives "03 / 2027"; both 0 give "".
     */
    fun expiryText(): String {
        return if (pendingExpiryMonth == 0 && pendingExpiryYear == 0) "" else "%02d".format(pendingExpiryMonth) + " / " + pendingExpiryYear
    }

    /**
     * "1234567812345678" gives "*5678"; four digits or fewer give "".
     */
    fun maskedNumber(): String {
        return if (cardNumber.length > 4) "*" + cardNumber.substring(cardNumber.length - 4) else ""
    }

    /**
     * With the default locale, "VISA" gives "Visa".
     */
    fun formattedName(): String {
        return paymentMethod.name.lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }
}
