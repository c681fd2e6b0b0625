package app.address

/**
 * Handler that clears the expiry date field.
 */
class ClearExpiryHandler(
    val details: GssPaymentDetails
) : (String?, String?) -> Unit {
    /**
     * Any change posts null to the expiry live data, whatever the values are.
     */
    override fun invoke(oldValue: String?, newValue: String?) {
        details.expiryLiveData.postValue(null)
    }
}
