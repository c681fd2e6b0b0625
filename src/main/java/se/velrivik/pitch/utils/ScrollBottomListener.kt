/*
 * Watches a NestedScrollView's scroll changes and runs one callback while the bottom of its last
 * child is within view. It runs the other callback once each time the view scrolls back away, with
 * reachedBottom remembering which side it was on.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.ajansnaber.goztepe.R

class ScrollBottomListener(
    private val view: NestedScrollView,
    private val onBottomReached: Runnable?,
    private val onScrolledAwayFromBottom: Runnable?
) : ViewTreeObserver.OnScrollChangedListener {

    private val threshold: Int? = null
    private var reachedBottom: Boolean = false

    override fun onScrollChanged() {
        runCatching {
            // When the view tree observer is no longer alive, the listener detaches itself and
            // clears the view's listener tag.
            if (!view.viewTreeObserver.isAlive) {
                view.viewTreeObserver.removeOnScrollChangedListener(this)
                view.setTag(R.id.tag_on_scroll_listener, null)
            } else {
                val ignoreScroll = view.getTag(R.id.tag_ignore_scroll) as? Boolean ?: false
                if (!ignoreScroll) {
                    val lastChild = view.getChildAt(view.childCount - 1)
                    // Example: a child bottom of 2000 with a height of 800 and a scrollY of 1200
                    // gives a diff of 0, which counts as the bottom.
                    val diff = (lastChild.bottom - (view.height + view.scrollY))
                    val currentThreshold = threshold ?: 0
                    if (diff <= currentThreshold) {
                        reachedBottom = true
                        onBottomReached?.run()
                    } else if (reachedBottom && diff > currentThreshold) {
                        reachedBottom = false
                        onScrolledAwayFromBottom?.run()
                    }
                }
            }
        }
    }
}
