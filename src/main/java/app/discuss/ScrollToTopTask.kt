/*
 * Expands the app bar without animation and smooth-scrolls the list back to position 0 with
 * ScrollToTopScroller. That scroller snaps the target to the start and posts a follow-up runnable
 * when it stops.
 */
package app.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DiscussFragmentBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class ScrollToTopTask(
    private val binding: DiscussFragmentBinding,
    private val fragment: DiscussFragment
) : Runnable {
    override fun run() {
        // Does nothing once the fragment is no longer added.
        if (!fragment.isAdded) return
        binding.appBar.setExpanded(true, false)
        ScrollToTopScroller(
            fragment,
            fragment.context
        )
            .also {
                // Position 0 is the first row of the list.
                it.targetPosition = 0
            }
            .also {
                (binding.elementsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
                    it
                )
            }
    }
}
