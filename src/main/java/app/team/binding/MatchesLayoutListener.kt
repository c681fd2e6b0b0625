/*
 * Once the card has been laid out, pads the bottom of the fixtures list by the card's measured
 * height plus 8 dp.
 */
package app.team.binding

import android.util.TypedValue
import android.view.ViewTreeObserver
import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.setBottomPadding

class MatchesLayoutListener(
    private val observer: ViewTreeObserver,
    private val fragment: FixturesResultsFragment,
    private val binding: FixturesResultsBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        runCatching {
            // Removing itself first limits this to a single run; runCatching swallows the
            // IllegalStateException that a no-longer-alive observer throws.
            observer.removeOnGlobalLayoutListener(this)
            fragment.context?.resources?.let {
                // At density 2.0 with a 120 px card, padding is 16 + 120 = 136 px; a detached
                // fragment has no context, so no padding is set.
                binding.recyclerView.setBottomPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        it.displayMetrics
                    ).toInt() + binding.card.measuredHeight
                )
            }
        }
    }
}
