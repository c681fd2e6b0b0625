/*
 * Runnable that attaches a BasketballScrollListener to the fixtures list and then posts true to
 * the fragment's isRefreshing; each run adds one more listener.
 */
package app.team.binding

import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballFixturesLoader(
    private val binding: BasketballFixturesResultsBinding,
    private val fragment: BasketballFixturesResultsFragment
) : Runnable {

    override fun run() {
        binding.fixturesList.addOnScrollListener(BasketballScrollListener(binding, fragment))
        fragment.isRefreshing.postValue(true)
    }
}
