/*
 * Ignores both string arguments and posts null to the view model's addressQuery.
 */
package app.address

class ClearAddressQueryAction(private val viewModel: AddressEditViewModel) : (String?, String?) -> Unit {

    override fun invoke(a: String?, b: String?) {
        viewModel.addressQuery.postValue(null)
    }
}
