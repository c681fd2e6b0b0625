/*
 * Handles a coupon code string by turning off the cart fragment's back callback and then
 * navigating to the purchase-error destination with that string as its argument.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.navigateWithDirections
import app.shop2.CartToErrorPurchaseArgs

class CouponCodeAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<String, Unit> {

  override fun invoke(targetObject: String) {
    fragment.backCallback.isEnabled = false

    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(CartToErrorPurchaseArgs(targetObject))
  }
}
