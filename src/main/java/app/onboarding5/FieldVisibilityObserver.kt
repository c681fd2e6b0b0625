/*
 * Maps a Boolean to the first password field's mode: true calls hidePassword and false calls
 * showPassword on btnTwo and bannerPrimary, passing nulls when the binding is gone.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.SetNewPasswordFragment

class FieldVisibilityObserver(private val fragment: SetNewPasswordFragment) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        fragment.run {
            if (isVisible) {
                hidePassword(binding?.btnTwo, binding?.bannerPrimary)
            } else {
                showPassword(binding?.btnTwo, binding?.bannerPrimary)
            }
        }
    }
}
