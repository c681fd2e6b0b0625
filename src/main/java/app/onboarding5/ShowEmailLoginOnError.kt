/*
 * Error handler that shows the already-registered email login dialog when the app flavor enables
 * email login; the throwable itself is never inspected.
 */
package app.onboarding5

import app.databinding.TextFieldBinding
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginLauncher
import se.velrivik.pitch.utils.AppFlavor

class ShowEmailLoginOnError(private val fragment: OnboardingValidatedInputFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (AppFlavor.config().emailLoginEnabled) {
            // Nothing is shown while the form's email is null; the last argument refocuses the
            // text fields, and the cast throws if binding is not a TextFieldBinding.
            fragment.viewModel.profileForm.email.value?.let { email ->
                EmailLoginAlreadyRegisteredFragment(
                    email,
                    EmailLoginLauncher(fragment),
                    { (fragment.binding as TextFieldBinding).textFields.requestFocus() }
                ).show(fragment.childFragmentManager, "EmailLoginFragment")
            }
        }
    }
}
