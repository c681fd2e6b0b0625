/*
 * Runnable that smoothly scrolls the topic details element list back to its first position; if the
 * list's layout manager is not a LinearLayoutManager, the as? cast yields null and nothing
 * scrolls.
 */
package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicDetailsBinding2
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicSmoothScrollRunnable(
    val binding: TopicDetailsBinding2,
    val fragment: TopicDetailsFragmentNew
) : Runnable {
    override fun run() {
        val smoothScroller: RecyclerView.SmoothScroller = NonScrollingLayoutManager(fragment.context)
        smoothScroller.targetPosition = 0
        (binding.elementsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
}
