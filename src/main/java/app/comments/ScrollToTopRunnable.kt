package app.comments

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToTopRunnable(private val recyclerView: RecyclerView) : Runnable {
    /**
     * Scrolls the held RecyclerView to position 0.
     */
    override fun run() = recyclerView.scrollToPosition(0)
}
