/*
 * Rebuilds the coupon dialog's arguments from a Bundle through fromBundle. The coupon is required
 * and the premium flag is optional. Equality, hashing and text output follow both values.
 */
package app.shop2

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopCouponDialogArgs(
  val currentCoupon: String,
  val isPremiumDiscount: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is ShopCouponDialogArgs) return false
    if ( currentCoupon != other.currentCoupon) return false
    if ( isPremiumDiscount != other.isPremiumDiscount) return false
    return true
  }

  override fun hashCode(): Int {
    var result = currentCoupon.hashCode()
    // Example: with true the hash is 31 times the coupon's hash plus 1.
    result = 31 * result + (if (isPremiumDiscount) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ShopCouponDialogArgs(" +
        "currentCoupon=" + currentCoupon +
        ", isPremiumDiscount=" + isPremiumDiscount +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopCouponDialogArgs {
      // Sets this class's loader on the Bundle before any value is read.
      bundle.setClassLoader(ShopCouponDialogArgs::class.java.classLoader)
      val __currentCoupon : String?
      if (bundle.containsKey("currentCoupon")) {
        __currentCoupon  = bundle.getString("currentCoupon")
        // A key that is present but holds null is rejected just like a missing key, so a built
        // instance never has a null coupon.
        if (__currentCoupon  == null) {
          throw IllegalArgumentException("Argument \"currentCoupon\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The coupon has no default, so a Bundle without "currentCoupon" cannot produce arguments.
        throw IllegalArgumentException("Required argument \"currentCoupon\" is missing and does not have an android:defaultValue")
      }
      val __isPremiumDiscount : Boolean
      if (bundle.containsKey("isPremiumDiscount")) {
        __isPremiumDiscount  = bundle.getBoolean("isPremiumDiscount")
      } else {
        // A missing flag means no premium discount. For example, a Bundle holding only
        // "currentCoupon" yields isPremiumDiscount = false.
        __isPremiumDiscount = false
      }
      return ShopCouponDialogArgs(__currentCoupon, __isPremiumDiscount)
    }
  }
}
