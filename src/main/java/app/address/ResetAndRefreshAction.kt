/*
 * Posts null to addressSavedEvent, then has the view model clear its form.
 */
package app.address

class ResetAndRefreshAction(private val viewModel: AddressEditViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.addressSavedEvent.postValue(null)
        viewModel.clearForm()
    }
}
