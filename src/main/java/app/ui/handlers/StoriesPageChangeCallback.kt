/*
 * Publishes each selected page position and runs a fresh scroll runnable for it.
 */
package app.ui.handlers

import androidx.viewpager2.widget.ViewPager2
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesPageChangeCallback(private val fragment: StoriesListFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.stateOwner.postValue(position)

        // Removes the previous runnable from the handler before replacing it; the new one runs at
        // once.
        fragment.pendingRunnable?.let { fragment.handler.removeCallbacks(it) }
        val newPendingRunnable = StoriesListScrollRunnable(position, fragment)
        fragment.pendingRunnable = newPendingRunnable
        newPendingRunnable.run()
    }
}
