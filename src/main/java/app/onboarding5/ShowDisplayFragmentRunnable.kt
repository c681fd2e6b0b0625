/*
 * Delayed task that adds the keyboard's display fragment into the answers container, then
 * schedules a fragment update.
 */
package app.onboarding5

import androidx.fragment.app.commit
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ShowDisplayFragmentRunnable(
  private val fragment: RegisterChatFragment,
  private val keyboard: ChatKeyboard,
) : Runnable {

    override fun run() {
        // Skipped when the fragment is no longer added, as it runs later.
        if (fragment.isAdded) {
          fragment.childFragmentManager.commit {
            add(R.id.answers, keyboard.displayFragment)
          }
          fragment.scheduleUpdate(66L)
        }
    }
}
