package app.login2

import android.widget.Toast
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.getAppContext

class PasswordResetErrorHandler(private val viewModel: EmailVerificationViewModel) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        LogChannels.appLog.logError("Email Password Reset Error ${e.message ?: "Empty Body"}", e)
        // Shows the raw exception message, so it reads "null" when the throwable carries none.
        viewModel.getAppContext().showToastOnMain(Toast.LENGTH_SHORT, "${e.message}")
    }
}
