/*
 * Scrolls the recycler view to a given position once layout completes. It adds a self-removing
 * layout listener, then requests layout so a pass occurs and triggers it.
 */
package app.team.binding

import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesLayoutTrigger(
    private val binding: FixturesResultsBinding,
    private val fragment: FixturesResultsFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val viewTreeObserver = binding.recyclerView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            app.team.binding.FixturesLayoutListener(
                viewTreeObserver, binding, fragment, position
            )
        )
        binding.recyclerView.requestLayout()
    }
}
