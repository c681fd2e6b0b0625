/*
 * One-shot layout listener that pads a RecyclerView on both sides so that items of widthRatio of
 * its width sit centered.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import decorations.ItemPadding

class RecyclerCenteringListener(
    private val recyclerView: RecyclerView,
    private val widthRatio: Double,
    private val orientation: Int = RecyclerView.HORIZONTAL
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the decoration is added once, not on every later layout.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // For example, a width of 1000 with a ratio of 0.8 gives 100 px of padding on each side.
        val padding = (recyclerView.measuredWidth * (1 - widthRatio) / 2).toInt()
        val itemPadding = if (orientation == RecyclerView.VERTICAL) {
            ItemPadding(orientation, 0, padding, 0, padding)
        } else {
            ItemPadding(orientation, padding, 0, padding)
        }
        recyclerView.addItemDecoration(itemPadding)
    }
}
