/*
 * Starts a smooth scroll of the fixtures list toward position, passing a new
 * NoPositionLayoutManager as the smooth scroller. If the list's layout manager is not a
 * LinearLayoutManager, nothing happens. requireContext needs the fragment to still be attached.
 */
package app.team.binding

import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballFixturesScrollRunnable(
    private val fragment: BasketballFixturesResultsFragment,
    private val position: Int,
    private val binding: BasketballFixturesResultsBinding,
) : Runnable {

    override fun run() {
        val layoutManager = NoPositionLayoutManager(fragment.requireContext())
        layoutManager.targetPosition = position
        (binding.fixturesList.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.startSmoothScroll(
            layoutManager
        )
    }
}
