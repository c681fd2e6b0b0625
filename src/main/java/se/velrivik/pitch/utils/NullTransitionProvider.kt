/*
 * Default transitionProvider: always returns null, so no enter transition is set or postponed.
 */
package se.velrivik.pitch.utils

import androidx.transition.Transition

object NullTransitionProvider : () -> Transition? {
    override fun invoke(): Transition? {
        return null
    }
}
