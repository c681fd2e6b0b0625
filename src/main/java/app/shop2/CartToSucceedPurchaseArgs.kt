/*
 * Describes the navigation from the cart to the purchase-success screen, carrying the completed
 * purchase and an optional product to share. arguments stores "purchase" and then "sharingProduct"
 * in a new Bundle. For each value it picks putParcelable or putSerializable by checking at run
 * time which interface the type implements. Equality, hashing and text output cover both values.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase

class CartToSucceedPurchaseArgs(
  val purchase: Purchase,
  val sharingProduct: CartProduct?
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_to_succeed_purchase

  /**
   * purchase is cast to a non-null type, while sharingProduct may be null and is then stored as a
   * null value under its key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Purchase::class.java)) {
      result.putParcelable("purchase", this.purchase as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Purchase::class.java)) {
      result.putSerializable("purchase", this.purchase as Serializable)
    } else {
      // Thrown when Purchase implements neither interface, before sharingProduct is looked at.
      throw UnsupportedOperationException(Purchase::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
      result.putParcelable("sharingProduct", this.sharingProduct as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
      result.putSerializable("sharingProduct", this.sharingProduct as Serializable?)
    } else {
      throw UnsupportedOperationException(CartProduct::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is CartToSucceedPurchaseArgs) return false
    if ( purchase != other.purchase) return false
    if ( sharingProduct != other.sharingProduct) return false
    return true
  }

  override fun hashCode(): Int {
    var result = purchase.hashCode()
    // A null sharingProduct adds 0, so the hash is 31 times the purchase's hash.
    result = 31 * result + (sharingProduct?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionCartToSucceedPurchase(" +
        "purchase=" + purchase +
        ", sharingProduct=" + sharingProduct +
        ")"
  }
}
