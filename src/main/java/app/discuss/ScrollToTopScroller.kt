package app.discuss

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class ScrollToTopScroller(
    private val fragment: DiscussFragment,
    context: Context?
) : LinearSmoothScroller(context) {
    /**
     * Runs super.onStop() first, then posts ScrollToTopRunnable to the topics list 300 ms later.
     */
    override fun onStop() {
        super.onStop()
        fragment.binding.elementsList.postDelayed(
            ScrollToTopRunnable(fragment), 300L
        )
    }

    // -1 snaps the target view to the start
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
