/*
 * Clears the fragment's cached Animation for this enter flag when the animation ends, but only if
 * onCreateAnimation loaded none on that call; start and repeat do nothing.
 */
package se.velrivik.pitch.utils

import android.view.animation.Animation

class EnterAnimationCleanupListener(private val enter: Boolean, animation: Animation?, private val fragment: BaseBindingFragment<*>) : Animation.AnimationListener  {

    private val hadNoAnimation = animation == null
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (hadNoAnimation) fragment.enterAnimations.remove(
            enter
        )
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
