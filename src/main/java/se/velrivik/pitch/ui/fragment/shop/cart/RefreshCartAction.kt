/*
 * Asks the cart view model to remove the coupon code and does nothing else.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda

class RefreshCartAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(0), Function0<Unit> {

  override fun invoke() {
    fragment.cartViewModel.removeCouponCode()
  }
}
