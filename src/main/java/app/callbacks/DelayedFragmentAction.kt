package app.callbacks

import app.onboarding5.SelectPlayerFragment
import app.ui.handlers.PlayerSearchFragment
import se.velrivik.pitch.model.entities.chat.AnswerOption

/**
 * Work posted to run once a child fragment has attached; [kind] names it. The one kind this code
 * posts (4, from SelectPlayerFragment) answers the onboarding's player step with the player that
 * is picked in the child PlayerSearchFragment.
 */
class DelayedFragmentAction(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        val picker = first as PlayerSearchFragment
        val step = second as SelectPlayerFragment
        // Observed on the step itself: RegisterChatFragment shows each keyboard twice (KeyboardHandler and
        // ChatKeyboardObserver), so the first step fragment's view is often gone by the time this runs.
        picker.playerViewModel.items.observe(step) {
            SelectPlayerFragment.PlayerOptionSelected(step).invoke(it as? AnswerOption)
        }
    }
}
