/*
 * Carries the current coupon text and the premium-discount flag from the cart to the coupon
 * dialog. They are packed under "currentCoupon" and "isPremiumDiscount", the same keys that
 * ShopCouponDialogArgs.fromBundle reads.
 */
package app.shop2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class CartToCouponDialogArgs(
  val currentCoupon: String,
  val isPremiumDiscount: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_to_couponDialog

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("currentCoupon", this.currentCoupon)
    result.putBoolean("isPremiumDiscount", this.isPremiumDiscount)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is CartToCouponDialogArgs) return false
    if ( currentCoupon != other.currentCoupon) return false
    if ( isPremiumDiscount != other.isPremiumDiscount) return false
    return true
  }

  override fun hashCode(): Int {
    // currentCoupon is non-null, so it needs no null fallback. With false the flag adds 0, so the
    // hash is 31 times the coupon's hash.
    var result = currentCoupon.hashCode()
    result = 31 * result + (if (isPremiumDiscount) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ActionCartToCouponDialog(" +
        "currentCoupon=" + currentCoupon +
        ", isPremiumDiscount=" + isPremiumDiscount +
        ")"
  }
}
