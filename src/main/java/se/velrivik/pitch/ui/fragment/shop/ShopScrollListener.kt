/*
 * Watches the shop grid's scrolling and asks the fragment to reset its loading state once an
 * upward movement reaches item 0 fully visible. onScrolled records the direction of the latest
 * movement, and onScrollStateChanged records whether the user is dragging. Either method can then
 * trigger the reset.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShopScrollListener(private val fragment: ShopFragment) : RecyclerView.OnScrollListener() {

    private var scrolledUp = false
    private var dragging = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        // After an upward scroll comes to rest, loading resets when the grid layout
        // manager shows its first item in full.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledUp) {
            // A null gridLayoutManager makes this check false, so no reset happens.
            if (fragment.gridLayoutManager?.let { it.findFirstCompletelyVisibleItemPosition() == 0 } == true) {
                fragment.resetLoadingState()
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the latest delta counts: a dy of -12 sets this to true, and a dy of 0 or 5 clears
        // it.
        scrolledUp = dy < 0
        if (dragging && scrolledUp) {
            if (fragment.gridLayoutManager?.let { it.findFirstCompletelyVisibleItemPosition() == 0 } == true) {
                fragment.resetLoadingState()
            }
        }
    }
}
