package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ShowAnswersRunnable(private val binding: RegisterChatFragmentBinding, private val keyboard: ChatKeyboard, private val fragment: RegisterChatFragment): Runnable {
    override fun run() {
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
