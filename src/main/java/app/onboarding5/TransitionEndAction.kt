/*
 * Runs an action when a transition ends, then removes itself from the transition set so later ends
 * do not run it again.
 */
package app.onboarding5

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet

class TransitionEndAction(private val transitionSet: TransitionSet, private val action: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        action()
        // Removal comes after the action, so the action still runs if it throws before this line
        // is reached.
        transitionSet.removeListener(this)
    }
}
