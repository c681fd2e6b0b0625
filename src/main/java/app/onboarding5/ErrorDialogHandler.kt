/*
 * Shows an API-error dialog describing the given cause.
 */
package app.onboarding5

import app.ui.dialog.InfoDialog
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.ErrorMessageMapper

class ErrorDialogHandler(
  private val fragment: PasswordInputFragment,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?): Unit =
        InfoDialog.Builder(fragment.requireContext()).run {
          setTitleResId(R.string.api_error_title)
          // A non-null cause is mapped to text by ErrorMessageMapper; a null cause falls back to
          // the generic short error string.
          description = cause?.let(ErrorMessageMapper(fragment.requireContext()))
              ?: fragment.requireContext().getString(R.string.undefined_error_short)
          useDefaultActionText()
          build().show()
            Unit
        }
}
