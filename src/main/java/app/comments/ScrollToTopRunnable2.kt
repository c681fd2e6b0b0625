/*
 * Runnable that jumps the RecyclerView to position 0 without animation.
 */
package app.comments

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable2(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(0)
    }
}
