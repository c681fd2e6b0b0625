package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a horizontal row of items: spaceLeft before the first, spacing between items, spaceRight
 * after the last, and spaceTop and spaceBottom around each.
 */
class ItemSpacingDecoration(
    private val spaceLeft: Int,
    private val spaceTop: Int,
    private val spaceRight: Int,
    private val spaceBottom: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) spaceLeft else spacing
        outRect.right = if (position == state.itemCount - 1) spaceRight else 0
        outRect.top = spaceTop
        outRect.bottom = spaceBottom
    }
}
