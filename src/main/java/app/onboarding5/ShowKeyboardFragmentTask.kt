/*
 * Swaps the keyboard's display fragment into the answers container and schedules an update 66 ms
 * later. The isAdded check skips both steps once the chat fragment is no longer attached.
 */
package app.onboarding5

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ShowKeyboardFragmentTask(private val fragment: RegisterChatFragment, private val keyboard: ChatKeyboard) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            val displayFragment = keyboard.displayFragment
            val beginTransaction = fragment.childFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.answers, displayFragment)
            beginTransaction.commit()
            fragment.scheduleUpdate(66L)
        }
    }
}
