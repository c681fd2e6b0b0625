package se.velrivik.pitch.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ViewTextListener

class ScrollToTopListener(onReachTop: ViewTextListener) : RecyclerView.OnScrollListener() {

    private val onReachTop: Runnable? = onReachTop

    /**
     * Runs on every scroll callback while Y0() returns 0, so onReachTop can fire many times in a
     * row.
     */
    override fun onScrolled(pRecyclerView: RecyclerView, pDx: Int, pDy: Int) {
        // Other layout managers are ignored.
        val layoutManager = pRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstItemVisible = layoutManager.Y0()

        if (firstItemVisible == 0) {
            onReachTop?.run()
        }
    }
}
