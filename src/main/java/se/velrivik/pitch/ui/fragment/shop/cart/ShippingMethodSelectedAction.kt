/*
 * Sets the cart's selected shipping method only when the flag is true and ignores a false flag.
 * postValue delivers the update on the main thread.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod

class ShippingMethodSelectedAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(2), Function2<ShippingMethod, Boolean, Unit> {

  override fun invoke(shippingMethod: ShippingMethod, targetObject: Boolean) {
    if (targetObject) {
      fragment.cartViewModel.shippingMethodHolder.selectedMethod.postValue(shippingMethod)
    }
  }
}
