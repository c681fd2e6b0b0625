package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ShowAnswersRunnable(private val binding: RegisterChatFragmentBinding, private val keyboard: ChatKeyboard, private val fragment: RegisterChatFragment): Runnable {
    override fun run() {
        // Also skipped when the chat has lost its view (the login opened over it) in the meantime.
        if (!fragment.hasBinding) return
        // Skipped when the fragment is not added.
        if (fragment.isAdded) {
            if (keyboard.needCard) { RegisterChatFragment.showProfile(fragment) } else {
                RegisterChatFragment.dismissProfile(fragment)
            }
            // The answers panel appears 500 ms after the profile card is shown or dismissed.
            binding.answers.postDelayed(ShowDisplayFragmentRunnable(fragment, keyboard), 500)
        }
    }
}
