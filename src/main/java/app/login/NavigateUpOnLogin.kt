package app.login

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * Ignores its Unit argument and forces the shared view model before calling r().
 */
internal class NavigateUpOnLogin(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    // Makes sure the shared view model is created.
    fragment.sharedViewModel.value
    d0_2.h(fragment).r()
  }
}
