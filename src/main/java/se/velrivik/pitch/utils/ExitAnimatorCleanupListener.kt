/*
 * Removes the fragment's cached animator for this enter flag when it ends or is cancelled, but
 * only if onCreateAnimator loaded no animator on that call; start and repeat do nothing.
 */
package se.velrivik.pitch.utils

import android.animation.Animator

class ExitAnimatorCleanupListener(private val enter: Boolean, animator: Animator?, private val fragment: BaseBindingFragment<*>) : Animator.AnimatorListener {

    private val hadNoAnimator = animator == null
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (hadNoAnimator) fragment.exitAnimations.remove(
            enter
        )
    }

    override fun onAnimationCancel(animation: Animator) {
        if (hadNoAnimator) fragment.exitAnimations.remove(
            enter
        )
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
