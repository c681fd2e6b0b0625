/*
 * Shows a Material alert with the wrong-phone-format title and message and an OK button, but only
 * while the fragment has a context.
 */
package app.login

import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.DismissDialogListener

internal class WrongPhoneFormatDialog(private val fragment: LoginBottomSheetFragment) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    fragment.context?.let { context ->
      val title: String? = context.getString(R.string.wrong_phone_format)
      val message: String? = context.getString(R.string.wrong_phone_format_message)
      val positiveText: String? = context.getString(R.string.ok)
      val builder = MaterialAlertDialogBuilder(context)
      if (title != null) {
        builder.setTitle(title)
      }
      if (message != null) {
        builder.setMessage(message)
      }
      builder.setPositiveButton(positiveText ?: context.getString(R.string.close), DismissDialogListener)
      // show() creates and displays the dialog in one call; no reference to it is kept, so the
      // dialog is closed from itself, for example through DismissDialogListener on the positive
      // button.
      builder.show()
    }
  }
}
