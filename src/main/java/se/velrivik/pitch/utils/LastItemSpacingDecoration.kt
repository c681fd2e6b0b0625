package se.velrivik.pitch.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the view at position state.itemCount - 1 gets bottom spacing; every other view gets zero
        // offsets explicitly.
        val last = position == state.itemCount - 1
        if (last) {
            outRect.set(0, 0, 0, spacing)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
