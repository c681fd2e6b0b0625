/*
 * Applies each animation frame to a target picked by mode: mode 0 fades a FadeableView, and any
 * other mode sets a View's background color. The target and the animated value are cast on every
 * frame, so both must match the mode.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View

class AnimatorUpdateHandler(
    private val target: Any,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Fades the target's paint by the animated fraction
            0 -> {
                val view   = target as FadeableView
                val alpha  = animation.animatedValue as Float
                // A value of 0.5 gives paint alpha 127 (127.5 truncated), while alphaFraction
                // keeps 0.5.
                view.paint.alpha  = (255 * alpha).toInt()
                view.alphaFraction = alpha
            }
            // Animates the target view's background color
            else -> {
                val view  = target as View
                val color = animation.animatedValue as Int
                view.setBackgroundColor(color)
            }
        }
    }
}
