/*
 * Toggles the confirm-password field when the submitting flag changes: true shows plain text with
 * the hide icon, false re-masks through the fragment's maskPassword.
 */
package app.onboarding5

import androidx.core.content.ContextCompat
import app.databinding.InputFormBinding
import com.ajansnaber.goztepe.R

class PasswordVisibilityObserver(
  private val fragment: PasswordInputFragment,
) : (Boolean) -> Unit {
  override fun invoke(isVisible: Boolean) = with((fragment.binding as InputFormBinding)) {
    with(visibilityButton) {
      if (isVisible) {
        icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_keyboard_password_hide)
        with(confirmPasswordInput) {
          transformationMethod = null
          // Cursor moved to the end after removing the mask.
          setSelection(length())
        }
      } else {
        fragment.maskPassword(this, confirmPasswordInput)
      }
    }
    Unit
  }
}
