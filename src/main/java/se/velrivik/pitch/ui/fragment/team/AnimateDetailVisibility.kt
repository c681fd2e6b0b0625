/*
 * Hides or shows the toolbar's recycler view according to the selected sport, and animates the
 * change. The transition starts before the visibility is set, so it can record the layout both
 * before and after the change.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.TeamsFragmentBinding3
import app.match.TeamsViewModel

internal class AnimateDetailVisibility(private val binding: TeamsFragmentBinding3) : Function1<TeamsViewModel.SportTrends, Unit> {

    override fun invoke(trends: TeamsViewModel.SportTrends) {
        val transition = AutoTransition()
        transition.duration = 100
        TransitionManager.beginDelayedTransition(
            binding.toolbar.root as ViewGroup,
            transition
        )

        binding.toolbar.apply {
            recyclerView.visibility =
                when (trends.sport) {
                    // Volleyball hides the list, and every other sport shows it.
                    app.config.Sport.VOLLEYBALL -> View.GONE
                    else -> View.VISIBLE
                }
            recyclerView.requestLayout()
        }
    }
}
