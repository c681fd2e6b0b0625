/*
 * Smooth-scrolls the recycler view toward position, using a NoPositionLayoutManagerB instance as
 * the scroller. The safe cast skips layout managers that are not a LinearLayoutManager.
 * requireContext throws if the fragment is detached when this runs.
 */
package app.team.binding

import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesScrollRunnable(
    private val fragment: FixturesResultsFragment,
    private val position: Int,
    private val binding: FixturesResultsBinding,
) : Runnable {

    override fun run() {
        val firstFootballScrolledPostLayoutManager = NoPositionLayoutManagerB(fragment.requireContext())
        firstFootballScrolledPostLayoutManager.targetPosition = position
        (binding.recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.startSmoothScroll(
            firstFootballScrolledPostLayoutManager
        )
    }
}
