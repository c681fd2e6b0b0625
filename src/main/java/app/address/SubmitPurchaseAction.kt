/*
 * No-argument callback that tells the cart view model to submit the purchase.
 */
package app.address

class SubmitPurchaseAction(private val viewModel: CartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.submitPurchase()
    }
}
