package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once, at the list's next layout, and then removes itself: the list stops any scroll, is
 * put at [position] (a negative position means its top) and [onStop] is told.
 */
class OnLayoutStopListener(
    private val observer: ViewTreeObserver,
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val onStop: (RecyclerView) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (if (observer.isAlive) observer else recyclerView.viewTreeObserver).removeOnGlobalLayoutListener(this)
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(if (position < 0) 0 else position)
        onStop(recyclerView)
    }
}

/** The default follow-up of [OnLayoutStopListener]: nothing more to do. */
object DefaultOnStop : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) = Unit
}
