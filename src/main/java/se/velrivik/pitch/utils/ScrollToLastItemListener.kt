/*
 * One-shot layout listener that, after the next global layout, smooth-scrolls a RecyclerView to
 * its last item, using the given value as the vertical snap preference.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToLastItemListener(
    private val position: Int,
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(recyclerView) {
            runCatching {
                // Removing itself first stops later layouts, including those caused by the scroll,
                // from scrolling again; if the observer is no longer alive the call throws, and
                // runCatching absorbs that.
                observer.removeOnGlobalLayoutListener(this@ScrollToLastItemListener)
                adapter?.itemCount?.minus(1)?.let {
                    // An empty list, a missing adapter or a non-linear layout manager skips the
                    // scroll; e.g. 10 items target index 9.
                    if (it >= 0) {
                        val snapScroller = PositionSmoothScroller(position, context).apply {
                            targetPosition = it
                        }
                        (layoutManager as? LinearLayoutManager)?.startSmoothScroll(snapScroller)
                    }
                }
            }
        }
    }
}
