package recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding adapters of a RecyclerView's layout.
 */
object RecyclerBindings {

    /** Lays the items out in [count] columns; a count below 1 (no data yet) leaves the layout as it is. */
    @JvmStatic
    fun setColumnCount(view: RecyclerView, count: Int) {
        if (count < 1) return
        val layoutManager = view.layoutManager
        if (layoutManager is GridLayoutManager) layoutManager.spanCount = count
        else view.layoutManager = GridLayoutManager(view.context, count)
    }
}
