/*
 * Decides where to go after login, based on whether the current user is confirmed and whether
 * skipping onboarding is allowed.
 */
package app.login

import app.converters.LoginStep
import se.velrivik.pitch.utils.navigateSafely
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.isSkipOnboardingAllowed

internal class LoginNavigation(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    val isRegistered = CurrentUser.isConfirmed()
    // Makes sure the shared view model is created.
    fragment.sharedViewModel.value
    // An unconfirmed user goes to registration unless skipping is allowed. Otherwise the shared
    // view model records SKIPPED_ONBOARDING (skipping allowed, user unconfirmed) or LOGIN (user
    // confirmed).
    if (!isSkipOnboardingAllowed() && !isRegistered) {
      fragment.navigateToRegister()
    } else {
      val result = if (isSkipOnboardingAllowed() && !isRegistered) LoginStep.SKIPPED_ONBOARDING else LoginStep.LOGIN
      fragment.sharedViewModel.value.selectVariant(result)
      // The feed action is skipped when the current destination is already the register screen.
      if (NavHostFragment.findNavController(fragment).currentDestination?.id != R.id.register) {
        NavHostFragment.findNavController(fragment).navigateSafely(R.id.action_global_to_feed)
      }
    }
  }
}
