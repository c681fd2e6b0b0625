/*
 * On the next global layout, unregisters itself and smooth-scrolls the recycler toward adapter
 * position 0 with ScrollToPositionScroller, which runs action when scrolling stops.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.metrics.hooks.ErrorLogger

class ScrollToPositionOnLayoutListener(
    val observer: ViewTreeObserver,
    val recyclerView: RecyclerView,
    val position: Int,
    val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // Removing first makes this run once; if the observer is no longer alive the call
            // throws, and the catch logs it.
            observer.removeOnGlobalLayoutListener(this)
            val context = recyclerView.context
            val scroller = ScrollToPositionScroller(position, action, context)
            scroller.targetPosition = 0
            (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
