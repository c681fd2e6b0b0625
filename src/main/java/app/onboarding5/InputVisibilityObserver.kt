/*
 * The same toggle as FieldVisibilityObserver, but for btnSubmit and bannerSecondary: true hides
 * the password, false shows it, and a missing binding passes nulls.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.SetNewPasswordFragment

class InputVisibilityObserver(private val fragment: SetNewPasswordFragment) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        fragment.run {
            if (isVisible) {
                hidePassword(binding?.btnSubmit, binding?.bannerSecondary)
            } else {
                showPassword(binding?.btnSubmit, binding?.bannerSecondary)
            }
        }
    }
}
