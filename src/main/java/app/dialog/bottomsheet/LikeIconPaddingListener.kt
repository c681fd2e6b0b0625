/*
 * Animator listener that copies each animated value to the button's iconPadding; values that are
 * not Int throw ClassCastException.
 */
package app.dialog.bottomsheet

import android.animation.ValueAnimator
import se.velrivik.pitch.ui.custom.LikeButton

class LikeIconPaddingListener(
    private val button: LikeButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.iconPadding = animation.animatedValue as Int
    }
}
