/*
 * Applies a coupon by posting its text to the cart totals' name input and then calling
 * refreshCheckout(false) on the fragment's cart view model.
 */
package app.shop2

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CouponApplyHandler(private val fragment: ShopCartFragment) : (String) -> Unit {
    override fun invoke(coupon: String) {
        fragment.cartViewModel.run {
            cartTotalsHolder.nameInput.postValue(coupon)
            refreshCheckout(false)
        }
    }
}
