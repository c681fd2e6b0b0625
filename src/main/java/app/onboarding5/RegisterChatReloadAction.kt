/*
 * Ignores its Unit argument and tells the register chat view model to go back.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatReloadAction(private val fragment:RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.viewModel.goBack()
    }
}
