package app.comments

class ScrollToPositionRunnable(
    private val observer: ClubCommentsFragment.ScrollToPositionObserver,
    private val position: Int,
) : Runnable {
    /**
     * Same scroll as kind 0 in DeferredActionRunnable, without the cast.
     */
    override fun run() {
        observer.recyclerView.j0(position)
    }
}
