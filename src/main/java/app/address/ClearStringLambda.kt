/*
 * Callback for a string change that posts null to the owner's isPaying, whatever the values.
 */
package app.address

class ClearStringLambda(private val owner: AddressEditViewModel) : (String?, String) -> Unit {
    override fun invoke(oldValue: String?, newValue: String) {
        owner.isPaying.postValue(null)
    }
}
