/*
 * Invoked with a list position, it scrolls the basketball fixtures list there. It registers a
 * one-shot layout listener, then requests layout so that a pass, and with it the listener, runs
 * even when nothing else changed.
 */
package app.team.binding

import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballFixturesLayoutTrigger(
    private val binding: BasketballFixturesResultsBinding,
    private val fragment: BasketballFixturesResultsFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewTreeObserver = binding.fixturesList.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            app.team.binding.BasketballFixturesLayoutListener(
                viewTreeObserver, binding, fragment, position
            )
        )
        binding.fixturesList.requestLayout()
    }
}
