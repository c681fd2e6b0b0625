/*
 * Records a completed login. It logs it, marks the OTP-input screen attempt as successful, sends
 * the login-success event and logs the push user in.
 */
package app.login2

import analytics.OnboardingEvents
import analytics.OnboardingScreens
import analytics.context
import se.velrivik.pitch.utils.PushLoginHelper
import se.velrivik.pitch.utils.logger

class LoginSuccessAction(private val viewModel: PhoneLoginViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            logger().info.log("Login success")
            OnboardingScreens.otpInputScreen.recordAttempt(context, isSuccess = true)
            OnboardingEvents.loginSuccess.send(context)
            PushLoginHelper.loginPushUser()
        }
    }
}
