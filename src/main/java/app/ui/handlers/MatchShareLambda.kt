/*
 * Opens the predict-score screen for the fragment's current match with both badge URLs and the
 * match id. Nothing happens while no match is loaded.
 */
package app.ui.handlers

import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.navigateWithDirections

class MatchShareLambda(private val fragment: MatchFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Only the id comes from the captured match; the badge URLs are read again from
        // viewModel.match.
        fragment.viewModel.match.value?.let { match ->
            fragment.apply {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateWithDirections(
                    ActionMatchToPredictScore(
                        viewModel.match.value?.homeTeamBadgeUrl,
                        viewModel.match.value?.awayTeamBadgeUrl,
                        match.id,
                    ),
                )
            }
        }
    }
}
