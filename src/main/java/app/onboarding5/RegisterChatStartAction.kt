/*
 * Action taking Unit that closes the chat fragment's answers and then resets its view model.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatStartAction(private val fragment: RegisterChatFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        RegisterChatFragment.closeAnswers(fragment)
        fragment.viewModel.reset()
    }
}
