/*
 * Routes the login screen by user status: confirmed dismisses it and opens the login step,
 * onboarding dismisses it and continues onboarding, and null or any other status does nothing.
 */
package app.onboarding5

import app.converters.LoginStep
import app.login2.OnboardingViewModel2
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginFragment

class EmailLoginStatusObserver(private val fragment: EmailLoginFragment) : Function1<UserStatus?, Unit> {
    override fun invoke(userStatus: UserStatus?) {
        when (userStatus) {
            UserStatus.CONFIRMED -> {
                fragment.dismiss()
                fragment.onboardingViewModel
                (fragment.requireActivity() as? MainActivity)?.openLogin(LoginStep.LOGIN)
            }
            UserStatus.ONBOARDING -> {
                fragment.dismiss()
                fragment.onContinueOnboarding()
            }
            else -> {
            }
        }
    }
}
