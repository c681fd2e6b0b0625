package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicDetailsBinding
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/**
 * Smooth-scrolls the topic's comment list back to its first item; a list whose layout manager is
 * not linear stays where it is.
 */
class ScrollToCommentsRunnable(
    val binding: TopicDetailsBinding,
    val fragment: TopicDetailsFragment
) : Runnable {
    override fun run() {
        val smoothScroller: RecyclerView.SmoothScroller = NonScrollingLayoutManager(fragment.context)
        smoothScroller.targetPosition = 0
        (binding.commentsList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
}
