package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemSpacingDecoration's spacing plus extraTop above and extraBottom below every item (room for a
 * lifted, selected card and its shadow).
 */
class SpacingItemDecoration(
    spaceLeft: Int,
    spaceTop: Int,
    spaceRight: Int,
    spaceBottom: Int,
    spacing: Int,
    private val extraTop: Int,
    private val extraBottom: Int,
) : RecyclerView.ItemDecoration() {

    private val spacingDecoration = ItemSpacingDecoration(spaceLeft, spaceTop, spaceRight, spaceBottom, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        spacingDecoration.getItemOffsets(outRect, view, parent, state)
        outRect.top += extraTop
        outRect.bottom += extraBottom
    }
}
