/*
 * Handles the next layout pass of the basketball fixtures list. It unregisters itself so later
 * passes skip it, then posts a smooth scroll to the stored position 100 ms later. runCatching
 * drops any exception from those steps.
 */
package app.team.binding

import android.view.ViewTreeObserver
import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballFixturesLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: BasketballFixturesResultsBinding,
    private val fragment: BasketballFixturesResultsFragment,
    private val position: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        runCatching {
            observer.removeOnGlobalLayoutListener(this)
            binding.fixturesList.postDelayed(BasketballFixturesScrollRunnable(fragment, position, binding), 100)
        }
    }
}
