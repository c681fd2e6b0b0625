/*
 * Holds the arguments of the pick-address screen: an address type, which must not be null, and an
 * optional currently selected address. fromBundle rebuilds them from a Bundle, and equals,
 * hashCode and toString compare and print both fields by value.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import java.io.Serializable

class ShopPickAddressFragmentArgs(
  val addressType: AddressType,
  val selectedAddress: Address?,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ShopPickAddressFragmentArgs

    if (selectedAddress != other.selectedAddress) return false
    if (addressType != other.addressType) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash is 31 * hash(selectedAddress) + hash(addressType), using 0 for a null address.
    var result = selectedAddress?.hashCode() ?: 0
    result = 31 * result + addressType.hashCode()
    return result
  }

  override fun toString(): String {
    return "ShopPickAddressFragmentArgs(selectedAddress=$selectedAddress, addressType=$addressType)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopPickAddressFragmentArgs {
      // The loader is set before any get call so that the stored Address and AddressType values
      // can be unmarshalled with this class's loader.
      bundle.classLoader = ShopPickAddressFragmentArgs::class.java.classLoader
      // Both keys are required. selectedAddress may hold null but must be present, and a missing
      // key throws IllegalArgumentException.
      val __selectedAddress : Address?
      if (bundle.containsKey("selectedAddress")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __selectedAddress = bundle.get("selectedAddress") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
      }
      // This is nullable only for the read: a null value stored under addressType is rejected just
      // below, so the constructor always receives a non-null type.
      val __addressType : AddressType?
      if (bundle.containsKey("addressType")) {
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          __addressType = bundle.get("addressType") as AddressType?
          if (__addressType == null) {
            throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes addressType first, even though the Bundle is read for it second.
      return ShopPickAddressFragmentArgs(__addressType, __selectedAddress)
    }
  }
}
