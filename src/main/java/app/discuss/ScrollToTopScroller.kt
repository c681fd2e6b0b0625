package app.discuss

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class ScrollToTopScroller(
    private val fragment: DiscussFragment,
    context: Context?
) : m_2(context) {
    /**
     * Runs super.e() first, then posts PostScrollTask to the topics list 300 ms later.
     */
    override fun e() {
        super.e()
        fragment.binding.topicsList.postDelayed(
            PostScrollTask(fragment), 300L
        )
    }

    // -1 snaps the target view to the start
    override fun m(): Int {
        return -1
    }
}
