/*
 * One-shot global-layout listener that, after the card is measured, sets the fixtures list's
 * bottom padding to the card height plus 8dp.
 */
package app.team.binding

import android.util.TypedValue
import android.view.ViewTreeObserver
import app.databinding.BasketballFixturesResultsBinding
import app.metrics.hooks.ErrorLogger
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.setBottomPadding

class MatchesLayoutListener2(private val observer: ViewTreeObserver, private val binding: BasketballFixturesResultsBinding, private val fragment: BasketballFixturesResultsFragment) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        runCatching {
            // Removing itself first means the padding runs on the first layout pass only; if
            // removal or measuring throws, runCatching hands the error to ErrorLogger.
            observer.removeOnGlobalLayoutListener(this)
            // Example: a 120 px card at density 3.0 gives 120 + 24 = 144 px of padding.
            binding.fixturesList.setBottomPadding(
                binding.cardView.measuredHeight + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    fragment.resources.displayMetrics
                ).toInt()
            )
        }.onFailure(ErrorLogger::logError)
    }

}
