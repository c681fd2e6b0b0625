/*
 * Handles a failed code send. The error is posted and a UserLoginError is logged. keepLoading
 * receives sendOtp's resend flag, so only a first send records a failed phone-screen attempt.
 */
package app.login2

import analytics.PhoneScreens
import analytics.context
import app.crash.CrashReporter
import se.velrivik.pitch.model.UserLoginError

class SendOtpErrorHandler(private val viewModel: PhoneLoginViewModel, private val keepLoading: Boolean) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.errors.postValue(e)
        CrashReporter.instance()
            .log(UserLoginError("Firebase OTP Login Error on Send OTP", e))
        if (!keepLoading) {
            PhoneScreens.phoneScreen.recordAttempt(context, isSuccess = false)
        }
    }
}
