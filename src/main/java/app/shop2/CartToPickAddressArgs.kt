/*
 * Describes the navigation from the cart to the address picker, carrying the kind of address to
 * pick and the currently selected address, if any. arguments writes selectedAddress first and then
 * addressType into a fresh Bundle. For each value it picks putParcelable or putSerializable by
 * checking at run time which interface the type implements. Equality and hashing cover both
 * values.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

class CartToPickAddressArgs(
  val addressType: AddressType,
  val selectedAddress: Address?
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_to_pickAddress

  /**
   * Only the cast that matches the checked interface runs. A null selectedAddress is stored as
   * null under its key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("selectedAddress", this.selectedAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("selectedAddress", this.selectedAddress as Serializable?)
    } else {
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // addressType is non-null, so its casts use the non-null types. An enum AddressType is
    // Serializable through java.lang.Enum, so it would take the second branch.
    if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.putParcelable("addressType", this.addressType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.putSerializable("addressType", this.addressType as Serializable)
    } else {
      // If either type implements neither interface, the getter throws and no Bundle is returned.
      throw UnsupportedOperationException(AddressType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if ( other !is CartToPickAddressArgs) return false
    if ( selectedAddress != other.selectedAddress) return false
    if ( addressType != other.addressType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = selectedAddress?.hashCode() ?: 0
    // Example: a null selectedAddress gives 31 * 0 plus the address type's hash.
    result = 31 * result + addressType.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionCartToPickAddress(" +
        "selectedAddress=" + selectedAddress +
        ", addressType=" + addressType +
        ")"
  }
}
