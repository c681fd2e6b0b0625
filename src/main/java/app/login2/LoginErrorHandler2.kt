/*
 * Reports a failed code confirmation. The error is posted for the UI, and a failed OTP-input
 * attempt is recorded. An error event goes out with a code only when the throwable is the model's
 * coded exception type, and a UserLoginError is logged.
 */
package app.login2

import analytics.ErrorEvent
import analytics.OnboardingScreens
import analytics.context
import app.crash.CrashReporter
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.UserLoginError

class LoginErrorHandler2(private val viewModel: PhoneLoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.errors.postValue(e)
        OnboardingScreens.otpInputScreen.recordAttempt(context, isSuccess = false)
        ErrorEvent(
            error = e,
            code = (e as? ForzaException)?.code,
        ).send(context)
        CrashReporter.instance().log(UserLoginError("Firebase OTP Login Error on Confirm Phone", e))
    }
}
