/*
 * Shows a short themed toast saying the code was resent, and shows nothing when the fragment has
 * no context attached.
 */
package app.login

import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.showThemedToast

internal class CodeResentToast(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    fragment.context?.showThemedToast(R.string.code_resent, Toast.LENGTH_SHORT)
  }
}
