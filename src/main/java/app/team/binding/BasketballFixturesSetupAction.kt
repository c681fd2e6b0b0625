/*
 * Setup step run as a no-argument function: it schedules the fixtures loader, observes refreshing
 * with AnimateBallonAlpha, and pads the list once the card is laid out.
 */
package app.team.binding

import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.observeFragmentView

class BasketballFixturesSetupAction(val binding: BasketballFixturesResultsBinding, val fragment: BasketballFixturesResultsFragment):()->Unit {
    override fun invoke() {
        // BasketballFixturesLoader runs about 1000 ms later on the matches view's message queue.
        binding.fixturesList.postDelayed(BasketballFixturesLoader(binding, fragment), 1000)
        fragment.viewModel.refreshing.observeFragmentView(fragment, AnimateBallonAlpha(binding))
        // The same observer goes to the listener so it can remove itself after the first layout
        // pass.
        val viewTreeObserver = binding.cardView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(MatchesLayoutListener2(viewTreeObserver, binding, fragment))
    }

}
