package app.comments

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToTopRunnable(private val recyclerView: RecyclerView) : Runnable {
    /**
     * Calls h0 on the held RecyclerView with position 0.
     */
    override fun run() = recyclerView.h0(0)
}
