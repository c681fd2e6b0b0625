/*
 * Opens the email login sheet with the given email filled in, on the wrapped fragment's child
 * fragment manager, with a ResetStateAction for that fragment as its callback.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.onboarding5.OnboardingValidatedInputFragment
import app.onboarding5.ResetStateAction

class EmailLoginLauncher(private val fragment: OnboardingValidatedInputFragment) : Function1<String, Unit> {

    override fun invoke(email: String) {
        EmailLoginFragment(email, ResetStateAction(fragment), null).show(
            fragment.childFragmentManager,
            "EmailLoginFragment"
        )
    }
}
