package app.login

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

internal class NavigateUpOnCodeSent(private val fragment: LoginBottomSheetFragment) : (Int?) -> Unit {
  override fun invoke(p1: Int?) {
    // Only 5 triggers r(). Null and any other value are ignored.
    if (p1 != null && p1 == 5) {
      d0_2.h(fragment).r()
    }
  }
}
