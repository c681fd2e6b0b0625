/*
 * On login success, it notifies the view model's skipEvent, logs the success, tracks the
 * login-success analytics event, and then calls PushLoginHelper.loginPushUser, in that order.
 */
package app.login2

import analytics.context as analyticsContext
import events.LoginEvents
import se.velrivik.pitch.utils.PushLoginHelper
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.wrapClassName

internal class LoginSuccessHandler(private val viewModel: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.skipEvent).notify()
        viewModel.wrapClassName().infoLog.log("Login success")
        LoginEvents.loginSuccess.track(analyticsContext)
        PushLoginHelper.loginPushUser()
    }
}
