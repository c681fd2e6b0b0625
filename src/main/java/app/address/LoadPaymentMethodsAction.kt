/*
 * No-argument callback that asks the cart view model to load payment methods.
 */
package app.address

class LoadPaymentMethodsAction(private val viewModel: CartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadPaymentMethods()
    }
}
