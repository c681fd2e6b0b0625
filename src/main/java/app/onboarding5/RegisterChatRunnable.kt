package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class RegisterChatRunnable(
    private val binding: RegisterChatFragmentBinding,
    private val keyboard: ChatKeyboard,
    private val fragment: RegisterChatFragment
) : Runnable {

    override fun run() {
        // The chat may have lost its view (the login opened over it) before this delayed step runs.
        if (!fragment.hasBinding) return
        // Profile card visibility is settled first.
        if (keyboard.needCard) RegisterChatFragment.showProfile(fragment)
        else RegisterChatFragment.dismissProfile(fragment)
        // The keyboard fragment appears 500 ms later, posted on the answers view.
        binding.answers.postDelayed(ShowKeyboardFragmentTask(fragment, keyboard), 500)
    }
}
