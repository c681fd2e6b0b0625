/*
 * Turns a login failure into a toast on the fragment's context, with the message chosen by error
 * type. ForzaException cases are checked in order: code 404, then the "invalid_code" error key,
 * then a message from getErrorMessage. Timeouts and unknown hosts show the no-connection text. Any
 * other error shows its localized message, or the API error title when that message is null.
 */
package app.login

import android.widget.Toast
import com.ajansnaber.goztepe.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showThemedToast
import se.velrivik.pitch.utils.showToastOnMain

internal class LoginErrorHandler(private val fragment: LoginBottomSheetFragment) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    when (e) {
      is ForzaException -> {
        when {
          // A 404 wins even if the error key is also "invalid_code", because when stops at its
          // first matching branch.
          e.code == 404 -> {
            fragment.context?.showThemedToast(R.string.user_is_not_registered, Toast.LENGTH_LONG)
          }
          e.errorKey() == "invalid_code" -> {
            fragment.context?.showThemedToast(R.string.confirmation_error, Toast.LENGTH_LONG)
          }
          else -> {
            fragment.context?.let { context ->
              fragment.context?.let { context.showToastOnMain(Toast.LENGTH_LONG, it.getErrorMessage(e)) }
            }
          }
        }
      }
      is SocketTimeoutException, is UnknownHostException -> {
        fragment.context?.showThemedToast(R.string.no_connection, Toast.LENGTH_LONG)
      }
      else -> {
        // The fallback title is only looked up when a context exists, since arguments of a safe
        // call are not evaluated on a null receiver.
        fragment.context?.showToastOnMain(Toast.LENGTH_LONG, e.localizedMessage
          ?: fragment.getString(R.string.api_error_title))
      }
    }
  }
}
