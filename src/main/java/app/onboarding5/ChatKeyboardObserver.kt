/*
 * Reacts to keyboard changes in the chat: null closes the answers area at once, while a keyboard
 * is handed to RegisterChatRunnable, which is posted to the progress layout's view 500 ms later.
 */
package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ChatKeyboardObserver(private val fragment: RegisterChatFragment, private val binding: RegisterChatFragmentBinding) : Function1<ChatKeyboard?, Unit> {
    override fun invoke(keyboard: ChatKeyboard?) {
        if (keyboard == null) {
            RegisterChatFragment.closeAnswers(fragment)
        } else {
            this.binding.progressLayout.root.postDelayed(RegisterChatRunnable(this.binding, keyboard, fragment), 500)
        }
    }
}
