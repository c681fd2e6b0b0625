/*
 * Reacts to the current chat keyboard: null closes the answers area at once, otherwise the answers
 * are shown half a second later.
 */
package app.onboarding5

import app.databinding.RegisterChatFragmentBinding
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class KeyboardHandler(
  private val fragment: RegisterChatFragment,
  private val binding: RegisterChatFragmentBinding,
) : (ChatKeyboard?) -> Unit {
    override fun invoke(keyboard: ChatKeyboard?) {
        // The delay is 500 milliseconds, queued on the progress layout root view.
        when (keyboard) {
            null -> RegisterChatFragment.closeAnswers(fragment)
            else -> binding.progressLayout.root.postDelayed(
                ShowAnswersRunnable(binding, keyboard, fragment), 500
            )
        }
    }
}
