/*
 * One-shot global layout listener that smooth-scrolls a RecyclerView to position with a
 * DefaultSnapScroller once layout has happened.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollOnLayoutListener(
    private val position: Int,
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        runCatching {
            // Removal comes first so the listener runs once. runCatching swallows failures such as
            // an observer that is no longer alive, and a non-linear layout manager skips the
            // scroll.
            observer.removeOnGlobalLayoutListener(this)
            val snapHelper = DefaultSnapScroller(recyclerView.context)
            snapHelper.targetPosition = position
            (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(snapHelper)
        }
    }
}
