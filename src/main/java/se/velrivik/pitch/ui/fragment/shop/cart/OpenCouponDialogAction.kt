/*
 * Opens the coupon dialog from the cart, seeding it with the cart totals holder's name input and
 * save flag. Coupon text coming back from the dialog is handled by one observer on the coupon view
 * model.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeViewLifecycle
import app.shop2.CartToCouponDialogArgs
import app.shop2.CouponApplyHandler

class OpenCouponDialogAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(0), Function0<Unit> {

  override fun invoke() {
    val couponTextLiveData = fragment.couponViewModel.couponText
    // The hasObservers check stops repeated opens from attaching a second handler to the same
    // LiveData.
    if (!couponTextLiveData.hasObservers()) {
      couponTextLiveData.observeViewLifecycle(fragment, CouponApplyHandler(fragment))
    }

    // Unset LiveData values fall back to an empty string and false.
    val couponCode = fragment.cartViewModel.cartTotalsHolder.nameInput.value ?: ""
    val isPremiumDiscount =
        fragment.cartViewModel.cartTotalsHolder.saveEnabled.value ?: false

    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(CartToCouponDialogArgs(couponCode, isPremiumDiscount))
  }
}
