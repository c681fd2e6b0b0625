/*
 * Pops the fragment's navigation back stack only when the observed value is 5; null and every
 * other value are ignored.
 */
package app.login

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

internal class NavigateUpOnCodeSent(private val fragment: LoginBottomSheetFragment) : (Int?) -> Unit {
  override fun invoke(p1: Int?) {
    if (p1 != null && p1 == 5) {
      NavHostFragment.findNavController(fragment).navigateUp()
    }
  }
}
