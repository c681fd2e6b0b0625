package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads a list's ends: the first item gets [left] (horizontal) or [top] (vertical) before it, the last
 * item [right] or [bottom] after it, so a list of narrower items can center its first and last one
 * (RecyclerCenteringListener).
 */
class ItemPadding(
    private val orientation: Int,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val first = position == 0
        val last = position == state.itemCount - 1
        if (orientation == RecyclerView.VERTICAL) {
            if (first) outRect.top = top
            if (last) outRect.bottom = bottom
        } else {
            if (first) outRect.left = left
            if (last) outRect.right = right
        }
    }
}
