/*
 * Ignores both arguments and posts null to the view model's isLoading LiveData.
 */
package app.address

class ClearLoadingAction(private val viewModel: AddressEditViewModel) : (String?, String?) -> Unit {

    override fun invoke(value: String?, other: String?) {
        viewModel.isLoading.postValue(null)
    }
}
