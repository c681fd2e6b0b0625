/*
 * Runnable that, when run, passes its stored position to j0 on the owner's recyclerView.
 */
package app.comments

class PositionDispatchRunnable(val owner: SupportersCommentsFragment.ScrollOnChangeObserver, val position: Int) : Runnable {
    override fun run() {
        owner.recyclerView.j0(position)
    }
}
