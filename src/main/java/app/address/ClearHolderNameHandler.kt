package app.address

/**
 * Handler that clears the holder name field.
 */
class ClearHolderNameHandler(
    val details: GssPaymentDetails
) : (String?, String?) -> Unit {
    /**
     * Any change posts null to the holder name live data, whatever the values are.
     */
    override fun invoke(oldValue: String?, newValue: String?) {
        details.holderNameLiveData.postValue(null)
    }
}
