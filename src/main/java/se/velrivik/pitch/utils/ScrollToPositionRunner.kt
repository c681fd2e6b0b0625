package se.velrivik.pitch.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recyclerView] to [position]; once the list has laid that row out, [onShown] gets its
 * view holder (nothing happens if the row never shows).
 */
class ScrollToPositionRunner(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val onShown: (RecyclerView.ViewHolder) -> Unit
) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(position)
        recyclerView.post { recyclerView.findViewHolderForAdapterPosition(position)?.let(onShown) }
    }
}
