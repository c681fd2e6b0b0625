/*
 * Scroll listener that reports the visible item range of listView to callback each time the scroll
 * state changes, rather than on every scrolled offset.
 */
package app.dialog.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.custom.ElementsListView

class ElementsScrollListener(
    private val callback: (VisibleRange) -> Unit,
    private val listView: ElementsListView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        reportVisibleRange(callback, listView)
    }
}
