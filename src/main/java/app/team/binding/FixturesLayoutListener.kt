/*
 * Runs on the next global layout of the recycler view. It removes itself so later passes skip it,
 * then posts FixturesScrollRunnable after 100 ms. runCatching swallows any failure.
 */
package app.team.binding

import android.view.ViewTreeObserver
import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesLayoutListener(
    private val observer: ViewTreeObserver,
    private val binding: FixturesResultsBinding,
    private val fragment: FixturesResultsFragment,
    private val position: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        runCatching {
            observer.removeOnGlobalLayoutListener(this)
            binding.recyclerView.postDelayed(FixturesScrollRunnable(fragment, position, binding), 100)
        }
    }
}
