package app.address

/**
 * Handler that clears the CVV field.
 */
class ClearCvvHandler(
    val details: GssPaymentDetails
) : (String?, String?) -> Unit {
    /**
     * Any change posts null to the CVV live data, whatever the old and new values are.
     */
    override fun invoke(oldValue: String?, newValue: String?) {
        details.cvvLiveData.postValue(null)
    }
}
