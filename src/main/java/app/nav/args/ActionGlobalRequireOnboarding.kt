/*
 * Carries the single onboarding flag for the global require-onboarding action and copies it into a
 * Bundle under the key "isOnboardingRequired".
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

/**
 * The default is true, so `ActionGlobalRequireOnboarding()` asks for onboarding unless the caller
 * passes false.
 */
class ActionGlobalRequireOnboarding(
  val isOnboardingRequired: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.action_global_requireOnboarding

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isOnboardingRequired", this.isOnboardingRequired)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalRequireOnboarding) return false
    if (isOnboardingRequired != other.isOnboardingRequired) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is just 1 for true and 0 for false, which matches `equals` comparing only this
    // field.
    var result = if (isOnboardingRequired) 1 else 0
    return result
  }

  override fun toString(): String =
      "ActionGlobalRequireOnboarding(isOnboardingRequired=$isOnboardingRequired)"
}
