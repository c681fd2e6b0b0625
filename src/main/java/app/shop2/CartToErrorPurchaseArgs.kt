/*
 * Carries an optional error message from the cart to the purchase-error screen under the key
 * "errorMessage". Equality and hashing depend on the message alone.
 */
package app.shop2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class CartToErrorPurchaseArgs(
  val errorMessage: String?
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_to_error_purchase

  override val arguments: Bundle get() {
    val result = Bundle()
    // A null message is still written, so the key is present with a null value.
    result.putString("errorMessage", this.errorMessage)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is CartToErrorPurchaseArgs) return false
    if ( errorMessage != other.errorMessage) return false
    return true
  }

  override fun hashCode(): Int {
    // A null message hashes to 0, which matches equals treating two null messages as equal.
    var result = errorMessage?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "ActionCartToErrorPurchase(" +
        "errorMessage=" + errorMessage +
        ")"
  }
}
