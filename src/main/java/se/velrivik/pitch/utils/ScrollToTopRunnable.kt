/*
 * Runnable that scrolls a RecyclerView to position 0 with a smooth scroll.
 */
package se.velrivik.pitch.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable(private val recyclerView: RecyclerView) : Runnable {

    private val smoothScroll = true

    override fun run() {
        if ((recyclerView.layoutManager?.itemCount ?: 0) > 0) {
            when (smoothScroll) {
                true -> recyclerView.smoothScrollToPosition(0)
                false -> recyclerView.scrollToPosition(0)
            }
        } else {
            // With no items yet, it reposts itself and checks again every 100 ms until items
            // exist.
            recyclerView.postDelayed(this, 100)
        }
    }
}
