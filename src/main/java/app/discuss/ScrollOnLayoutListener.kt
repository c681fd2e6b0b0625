/*
 * Waits for the next global layout pass, then schedules ScrollToTopTask on the topics list 100 ms
 * later.
 */
package app.discuss

import android.view.ViewTreeObserver
import app.databinding.DiscussFragmentBinding
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment

class ScrollOnLayoutListener(
   private val observer: ViewTreeObserver,
    private val binding: DiscussFragmentBinding,
    private val fragment: DiscussFragment
)  : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        runCatching {
            // Unregistering first makes this run only once. runCatching swallows any failure, such
            // as a ViewTreeObserver that is no longer alive.
            observer.removeOnGlobalLayoutListener(this@ScrollOnLayoutListener)
            binding.elementsList.postDelayed(
                ScrollToTopTask(
                    binding = binding,
                    fragment = fragment
                ),
                100L
            )
        }
    }
}
