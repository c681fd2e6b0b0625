/*
 * One-shot layout callback: on the first global layout pass it unregisters itself and posts the
 * feed reveal to run 100 ms later.
 */
package app.ui.handlers

import android.view.ViewTreeObserver
import app.databinding.FeedFragmentBinding3

class FeedLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: FeedFragmentBinding3,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Any exception here is swallowed, and the reveal is then skipped.
        runCatching {
            observer.removeOnGlobalLayoutListener(this)
            binding.feedList.postDelayed(FeedListRevealRunnable(binding), 100L)
        }
    }
}
