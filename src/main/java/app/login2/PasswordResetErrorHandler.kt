/*
 * Logs a password reset failure and shows the raw message in a short toast, which prints "null"
 * when the message is null.
 */
package app.login2

import android.widget.Toast
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.showToastOnMain

class PasswordResetErrorHandler(private val viewModel: EmailVerificationViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        LogChannels.appLog.logError("Email Password Reset Error ${e.message ?: "Empty Body"}", e)
        viewModel.appContext.showToastOnMain(Toast.LENGTH_SHORT, "${e.message}")
    }
}
