/*
 * Pushes each animated value to a circular progress bar. In determinate mode the value is set as
 * plain progress. In indeterminate mode it goes through the bar's own helpers and also sets a
 * derived angle.
 */
package app.progress

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ProgressAnimatorListener(private val progressBar: CircularProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any value that is not a Float is skipped silently through the safe cast.
        val prog = animation.animatedValue as? Float

        if (prog != null) {
            val progress = prog.toFloat()
            val circularProgressBar = progressBar
            if (circularProgressBar.getIndeterminateMode()) {
                CircularProgressBar.b(circularProgressBar, progress)
            } else {
                circularProgressBar.setProgress(progress)
            }
            if (circularProgressBar.getIndeterminateMode()) {
                // Maps progress 0–100 onto 0–360 degrees, for example 25 gives 90; the result is
                // added to or subtracted from 270 depending on the check on the bar's z.
                val angle = (progress * 360) / 100
                CircularProgressBar.c(circularProgressBar, if (CircularProgressBar.e(circularProgressBar.z)) angle + 270.0f else 270.0f - angle)
            }
        }
    }
}
