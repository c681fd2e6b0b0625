/*
 * Runnable that, when run, passes the stored position to j0 on the owning observer's recycler
 * view.
 */
package app.comments

class ScrollPositionRunnable(val owner: SupportersCommentsFragment.ScrollOnChangeObserver, val position: Int): Runnable {
            override fun run() {
                owner.recyclerView.j0(position)
            }
        }
