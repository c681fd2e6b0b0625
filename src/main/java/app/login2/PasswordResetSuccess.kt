/*
 * Logs a successful reset for the email and posts null to the view model's emailConfirmedEvent,
 * the same event that email confirmation uses.
 */
package app.login2

import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

/**
 * Handles a successful password reset.
 */
class PasswordResetSuccess(private val email: String, private val viewModel: EmailVerificationViewModel) : () -> Unit {
    override fun invoke() {
        AppLogger.logTagged(LogChannels.appLog, "Successfully reset password for $email")
        viewModel.emailConfirmedEvent.postValue(null)
    }
}
