package snap

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets the first item at the start and the last item at the end by [offset] pixels, along the
 * list's orientation, so that a snapping list can centre its first and last items too.
 */
class ScrollMarker(private val offset: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) offset else 0
        val end = if (position == state.itemCount - 1) offset else 0
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
