/*
 * Holds the arguments of the add-address screen and rebuilds them from a Bundle. fromBundle reads
 * the Address under initialAddress and the first-address flag under isFirstAddressAdding. The
 * class gives value equality, so two argument sets with equal fields compare and hash alike.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.shop.Address
import java.io.Serializable

class ShopAddAddressFragmentArgs(
  val initialAddress: Address?,
  val isFirstAddressAdding: Boolean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ShopAddAddressFragmentArgs

    if (initialAddress != other.initialAddress) return false
    if (isFirstAddressAdding != other.isFirstAddressAdding) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields as 31 * hash(initialAddress) + flag, using 0 for a null address; for
    // example, a null address with true gives 1.
    var result = initialAddress?.hashCode() ?: 0
    result = 31 * result + if (isFirstAddressAdding) 1 else 0
    return result
  }

  override fun toString(): String {
    return "ShopAddAddressFragmentArgs(initialAddress=$initialAddress, isFirstAddressAdding=$isFirstAddressAdding)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopAddAddressFragmentArgs {
      // The class loader is set before any read so that the stored Address can be unmarshalled by
      // the get call below.
      bundle.classLoader = ShopAddAddressFragmentArgs::class.java.classLoader
      val __initialAddress : Address?
      if (bundle.containsKey("initialAddress")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __initialAddress = bundle.get("initialAddress") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The key must be present even though its value may be null; a Bundle without it is
        // rejected.
        throw IllegalArgumentException("Required argument \"initialAddress\" is missing and does not have an android:defaultValue")
      }
      val __isFirstAddressAdding : Boolean
      if (bundle.containsKey("isFirstAddressAdding")) {
        __isFirstAddressAdding = bundle.getBoolean("isFirstAddressAdding")
      } else {
        // A missing flag defaults to true.
        __isFirstAddressAdding = true
      }
      return ShopAddAddressFragmentArgs(__initialAddress, __isFirstAddressAdding)
    }
  }
}
