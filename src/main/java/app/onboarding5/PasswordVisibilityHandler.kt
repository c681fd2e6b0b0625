/*
 * Toggle handler for the password field: true shows the text with the hide icon, and false hands
 * masking back to the fragment.
 */
package app.onboarding5

import androidx.core.content.ContextCompat
import com.ajansnaber.goztepe.R
import app.databinding.InputFormBinding

class PasswordVisibilityHandler(private val fragment: PasswordInputFragment): Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        when (visible) {
            true -> {
                // These casts assume the fragment's binding is an InputFormBinding; any other
                // binding throws ClassCastException.
                val button = (fragment.binding as InputFormBinding).toggleButton
                val text = (fragment.binding as InputFormBinding).passwordInput
                val context = fragment.requireContext()
                button.icon = ContextCompat.getDrawable(context, R.drawable.ic_keyboard_password_hide)
                // A null transformation shows the plain characters; the cursor then goes to the
                // end, so an 8-character password puts it at 8.
                text.transformationMethod = null
                text.setSelection(text.length())
            }
            else -> {
                val button = (fragment.binding as InputFormBinding).toggleButton
                val text = (fragment.binding as InputFormBinding).passwordInput
                fragment.maskPassword(button, text)
            }
        }
    }
}
