package se.velrivik.pitch.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewTextListener

class ScrollToTopListener(onReachTop: ViewTextListener?) : RecyclerView.OnScrollListener() {

    private val onReachTop: Runnable? = onReachTop

    /**
     * Runs on every scroll callback while findFirstVisibleItemPosition() returns 0, so onReachTop can fire many times in a
     * row.
     */
    override fun onScrolled(pRecyclerView: RecyclerView, pDx: Int, pDy: Int) {
        // Other layout managers are ignored.
        val layoutManager = pRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstItemVisible = layoutManager.findFirstVisibleItemPosition()

        if (firstItemVisible == 0) {
            onReachTop?.run()
        }
    }
}
