/*
 * Opens an email login sheet with no email filled in on the register chat fragment, with a
 * PositiveAnswerAction for that fragment as its callback.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.onboarding5.PositiveAnswerAction

class RegisterEmailLauncher(private val fragment: RegisterChatFragment) : Function0<Unit> {

    override fun invoke() {
        EmailLoginFragment(null, PositiveAnswerAction(fragment), null).show(
            fragment.childFragmentManager,
            "EmailLoginFragment"
        )
    }
}
