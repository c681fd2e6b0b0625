/*
 * Passes the chosen coupon text to the dialog's view model with postValue, then closes the dialog.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda

class CouponDialogResultAction(
  val dialog: ShopCouponDialog
) : Lambda<Unit>(1), Function1<String, Unit> {

  override fun invoke(targetObject: String) {
    dialog.couponViewModel.couponText.postValue(targetObject)
    dialog.dismiss()
  }
}
