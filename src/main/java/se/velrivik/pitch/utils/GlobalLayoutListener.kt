package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once, at the list's next layout, and then removes itself: kind 1 scrolls the list to its
 * last item (a chat shows its newest message once laid out).
 */
class GlobalLayoutListener(
    private val kind: Int,
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (if (observer.isAlive) observer else recyclerView.viewTreeObserver).removeOnGlobalLayoutListener(this)
        if (kind == 1) {
            val last = (recyclerView.adapter?.itemCount ?: 0) - 1
            if (last >= 0) recyclerView.scrollToPosition(last)
        }
    }
}
