/*
 * Callback for a string change that clears the owner's zipCodeQuery by posting null.
 */
package app.address

class ClearUpdatesLambda(private val owner: AddressEditViewModel) : (String?, String) -> Unit {
    override fun invoke(oldValue: String?, newValue: String) {
        owner.zipCodeQuery.postValue(null)
    }
}
