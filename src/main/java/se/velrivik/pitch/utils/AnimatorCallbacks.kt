/*
 * Adapts four lambdas into an Animator.AnimatorListener, so that each animator event runs only its
 * matching callback and the Animator argument is ignored.
 */
package se.velrivik.pitch.utils

import android.animation.Animator

/**
 * All four callbacks are required constructor arguments, so a caller that needs only some events
 * must pass empty lambdas for the rest.
 */
class AnimatorCallbacks(
        private val onRepeatCallback: () -> Unit,
        private val onEndCallback: () -> Unit,
        private val onCancelCallback: () -> Unit,
        private val onStartCallback: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        onRepeatCallback()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEndCallback()
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancelCallback()
    }

    override fun onAnimationStart(animation: Animator) {
        onStartCallback()
    }

}
