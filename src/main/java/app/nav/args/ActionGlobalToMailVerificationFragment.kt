/*
 * Carries two optional flags for the global mail-verification action and writes both into a
 * Bundle, with value equality over the pair.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

/**
 * Both flags default to false, so the no-argument form sends false for each key instead of leaving
 * them out.
 */
class ActionGlobalToMailVerificationFragment(
  val shopRequired: Boolean = false,
  val showChange: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_mailVerificationFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("shopRequired", this.shopRequired)
    result.putBoolean("showChange", this.showChange)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToMailVerificationFragment) return false
    if (shopRequired != other.shopRequired) return false
    if (showChange != other.showChange) return false
    return true
  }

  override fun hashCode(): Int {
    // Each of the four flag combinations gets its own hash. (false,false) gives 0, (false,true)
    // gives 1, (true,false) gives 31, and (true,true) gives 32.
    var result = if (shopRequired) 1 else 0
    result = 31 * result + (if (showChange) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalToMailVerificationFragment(shopRequired=$shopRequired, showChange=$showChange)"
}
