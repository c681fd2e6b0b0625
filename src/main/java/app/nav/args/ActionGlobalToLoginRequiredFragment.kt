/*
 * Pairs OpenLoginParams with an isRequired flag for the global login-required action. Both go into
 * a Bundle, the flag as a boolean and params as Parcelable or Serializable, chosen by its declared
 * class. Equality and hashing depend on both fields.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

class ActionGlobalToLoginRequiredFragment(
  val params: OpenLoginParams,
  val isRequired: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_loginRequiredFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The flag is written before params is checked, but if the check throws, the Bundle is never
    // returned, so no caller sees the flag without params.
    result.putBoolean("isRequired", this.isRequired)
    if (Parcelable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenLoginParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      // Same rule as the bottom-sheet action: a params class with neither interface makes
      // `arguments` unusable.
      throw UnsupportedOperationException(OpenLoginParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToLoginRequiredFragment) return false
    // params is compared with its own `equals`, so two actions with equal but distinct params
    // objects compare equal.
    if (params != other.params) return false
    if (isRequired != other.isRequired) return false
    return true
  }

  override fun hashCode(): Int {
    var result = params.hashCode()
    // With isRequired true the hash is 31 × params.hashCode() + 1; with false, the +1 is dropped.
    result = 31 * result + (if (isRequired) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalToLoginRequiredFragment(params=$params, isRequired=$isRequired)"
}
