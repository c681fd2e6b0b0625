/*
 * On any change, posts null to the edit view model's phoneQuery and ignores both arguments.
 */
package app.address

class PaymentClearHandler(
    val viewModel: AddressEditViewModel
) : (String?, String?) -> Unit {

    override fun invoke(selectedMethod: String?, paymentType: String?) {
        viewModel.phoneQuery.postValue(null)
    }
}
