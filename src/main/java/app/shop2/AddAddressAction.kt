/*
 * Navigation action to the add-address screen, carrying an optional starting address and a flag
 * for whether this is the first address. The navigation library reads actionId for the route and
 * arguments for the payload.
 */
package app.shop2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.Address
import java.io.Serializable

data class AddAddressAction(
  val initialAddress: Address?,
  val isFirstAddressAdding: Boolean,
): NavDirections {
  override val actionId: Int get() = R.id.action_pickAddresss_to_AddAddress
  /**
   * A new Bundle is built on each read. The class check tests Address itself rather than the
   * value, so every read takes the same branch.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("initialAddress", this.initialAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("initialAddress", this.initialAddress as Serializable?)
    } else {
      throw UnsupportedOperationException(Address::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFirstAddressAdding", this.isFirstAddressAdding)
    return result
  }
}
