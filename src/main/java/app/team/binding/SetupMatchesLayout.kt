/*
 * Sets up the fixtures screen: schedules FixturesResultsLoader on the list to run after 1000 ms
 * and registers MatchesLayoutListener on the card's ViewTreeObserver.
 */
package app.team.binding

import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class SetupMatchesLayout(
    private val binding: FixturesResultsBinding,
    private val fragment: FixturesResultsFragment
) : Function0<Unit> {

    override fun invoke() {
        binding.recyclerView.postDelayed(
            FixturesResultsLoader(binding, fragment),
            1000L
        )
        val observer = binding.card.viewTreeObserver
        // The same observer instance is handed in so that the listener can later remove itself
        // from it.
        observer.addOnGlobalLayoutListener(MatchesLayoutListener(observer, fragment, binding))
    }
}
