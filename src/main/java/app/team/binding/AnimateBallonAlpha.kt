/*
 * Fades the results balloon out when called with true and back in with false, using a view
 * property animation whose callback then sets the view GONE or VISIBLE to match.
 */
package app.team.binding

import android.view.View
import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.utils.AnimatorCallbacks
import se.velrivik.pitch.utils.NoOpAction as NoOpOnCancel
import se.velrivik.pitch.utils.NoOpAction as NoOpOnRepeat
import se.velrivik.pitch.utils.NoOpAction as NoOpOnStart

class AnimateBallonAlpha(private val binding: BasketballFixturesResultsBinding) :
    Function1<Boolean, Unit> {

    override fun invoke(isUp: Boolean) {
        val alpha: Float = when {
            isUp -> 0f
            else -> 1f
        }
        // animate() starts from the view's current alpha and a new alpha animation replaces a
        // running one, so a call made mid-fade reverses from where it is instead of jumping.
        binding.resultsBallon.animate()
            .alpha(alpha)
            .setListener(AnimatorCallbacks(
                NoOpOnRepeat,
                {
                    binding.resultsBallon.visibility = when {
                        isUp -> View.GONE
                        else -> View.VISIBLE
                    }
                },
                NoOpOnCancel,
                NoOpOnStart
            ))
            .start()
    }
}
