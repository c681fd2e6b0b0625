package app.address

/**
 * Handler that clears the card number field.
 */
class ClearCardNumberHandler(
    val details: GssPaymentDetails
) : (String?, String?) -> Unit {
    /**
     * Any change posts null to the card number live data, whatever the values are.
     */
    override fun invoke(oldValue: String?, newValue: String?) {
        details.cardNumberLiveData.postValue(null)
    }
}
