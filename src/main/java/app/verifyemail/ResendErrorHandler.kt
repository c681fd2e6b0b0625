/*
 * Logs a failed resend with its message, or "Empty Body" when it has none, and shows the error's
 * text as a toast on the main thread.
 */
package app.verifyemail

import se.velrivik.pitch.utils.LogChannels.appLog
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class ResendErrorHandler(private val viewModel: EmailVerificationViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        appLog.logError("Resend Email Error ${error.message ?: "Empty Body"}", error)
        viewModel.appContext.showToastOnMain(1, viewModel.appContext.getErrorMessage(error))
    }
}
