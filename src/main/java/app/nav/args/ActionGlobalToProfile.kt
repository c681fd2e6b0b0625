/*
 * Carries one onboarding flag for the global profile action and stores it in a Bundle under the
 * key "isOnboardingRequired".
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

/**
 * Unlike the require-onboarding action, this one defaults to false, so opening the profile with no
 * argument does not request onboarding.
 */
class ActionGlobalToProfile(
  val isOnboardingRequired: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_profile

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isOnboardingRequired", this.isOnboardingRequired)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToProfile) return false
    if (isOnboardingRequired != other.isOnboardingRequired) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is 1 or 0, matching `equals`, which compares only this flag.
    var result = if (isOnboardingRequired) 1 else 0
    return result
  }

  override fun toString(): String = "ActionGlobalToProfile(isOnboardingRequired=$isOnboardingRequired)"
}
