package app.login

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * Ignores its Unit argument and forces the shared view model before calling r().
 */
internal class NavigateUpOnLogin(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    // Makes sure the shared view model is created.
    fragment.sharedViewModel.value
    NavHostFragment.findNavController(fragment).navigateUp()
  }
}
