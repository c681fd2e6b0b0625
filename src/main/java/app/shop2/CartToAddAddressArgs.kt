/*
 * Describes the navigation from the cart to the add-address screen. actionId selects the
 * navigation action, and arguments packs both properties into a new Bundle under "initialAddress"
 * and "isFirstAddressAdding". With the defaults, CartToAddAddressArgs() carries no address and
 * marks the first-address case. Equality, hashing and text all follow the two properties.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.Address

class CartToAddAddressArgs(
  val initialAddress: Address? = null,
  val isFirstAddressAdding: Boolean = true
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_to_addAddress

  /**
   * The cast that runs is chosen by checking at run time which interface Address implements. A
   * null initialAddress still casts to the nullable type, so the key is written with a null value.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("initialAddress", this.initialAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("initialAddress", this.initialAddress as Serializable?)
    } else {
      // Reached only when Address implements neither interface, so reading arguments fails rather
      // than leaving the address out.
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFirstAddressAdding", this.isFirstAddressAdding)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is CartToAddAddressArgs) return false
    if ( initialAddress != other.initialAddress) return false
    if ( isFirstAddressAdding != other.isFirstAddressAdding) return false
    return true
  }

  override fun hashCode(): Int {
    var result = initialAddress?.hashCode() ?: 0
    // Example: a null address with true gives 31 * 0 + 1 = 1.
    result = 31 * result + (if (isFirstAddressAdding) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ActionCartToAddAddress(" +
        "initialAddress=" + initialAddress +
        ", isFirstAddressAdding=" + isFirstAddressAdding +
        ")"
  }
}
