/*
 * No-argument callback that tells the cart view model to remove the coupon code.
 */
package app.address

class RemoveCouponCodeAction(private val viewModel: CartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.removeCouponCode()
    }
}
