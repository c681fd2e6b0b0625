/*
 * Scrolls the discussion list back to its top and expands the app bar, but only while the fragment
 * still has a binding and the list's first visible item is 0.
 */
package app.discuss

import androidx.recyclerview.widget.LinearLayoutManager
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

internal class ScrollToTopRunnable(private val fragment: DiscussFragment) : Runnable {
    override fun run() {
        if (fragment.hasBinding) {
            val binding = fragment.binding
            val layoutManager =
                binding.elementsList.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItem == 0) {
                // Jumps to 0 only when the top item is partly cut off.
                if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    binding.elementsList.scrollToPosition(0)
                }
                binding.appBar.setExpanded(true, true)
            }
        }
    }
}
