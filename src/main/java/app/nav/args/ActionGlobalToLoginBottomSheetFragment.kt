/*
 * Carries an OpenLoginParams object for the global login bottom-sheet action and stores it in a
 * Bundle under "params". The object must be storable as Parcelable or Serializable; otherwise
 * reading `arguments` throws.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

class ActionGlobalToLoginBottomSheetFragment(
  val params: OpenLoginParams
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_loginBottomSheetFragment

  /**
   * A new Bundle is made per read, so an exception here leaves no partial Bundle behind.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // The decision uses OpenLoginParams's declared class, and Parcelable is checked first, so a
    // class implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      // Because params is required, a class that is neither Parcelable nor Serializable makes
      // every read of `arguments` throw.
      throw UnsupportedOperationException(OpenLoginParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToLoginBottomSheetFragment) return false
    if (params != other.params) return false
    return true
  }

  override fun hashCode(): Int {
    // Relies on OpenLoginParams.hashCode, which must agree with its `equals` for this action to be
    // usable as a hash key.
    var result = params.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionGlobalToLoginBottomSheetFragment(params=$params)"
}
