package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import snap.ScrollMarker

/**
 * Once the list has its size, insets its first and last items by half the room the other items
 * leave ((1 - itemFraction) / 2 of the list's size), so that they too can snap to the centre.
 * Runs once.
 */
class LoginAdminListener(
    private val recyclerView: RecyclerView,
    private val itemFraction: Double,
    private val orientation: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val size = if (orientation == RecyclerView.HORIZONTAL) recyclerView.width else recyclerView.height
        if (size == 0) return
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        recyclerView.addItemDecoration(ScrollMarker((size * (1 - itemFraction) / 2).toInt(), orientation))
    }
}
