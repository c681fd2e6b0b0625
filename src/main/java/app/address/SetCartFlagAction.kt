/*
 * Passes the Boolean fixed at construction to the cart view model's loadCartState.
 */
package app.address

class SetCartFlagAction(
    private val viewModel: CartViewModel,
    private val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.loadCartState(enabled)
    }
}
