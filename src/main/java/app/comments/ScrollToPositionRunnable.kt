/*
 * Runnable that smoothly scrolls the observer's RecyclerView to a fixed position, doing nothing
 * while the view is null.
 */
package app.comments

class ScrollToPositionRunnable(
    private val observer: ClubCommentsFragment.ListScrollObserver,
    private val position: Int,
) : Runnable {
    override fun run() {
        observer.recyclerView?.smoothScrollToPosition(position)
    }
}
