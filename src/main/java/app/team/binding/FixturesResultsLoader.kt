/*
 * Runnable, posted by SetupMatchesLayout to run after 1000 ms, that attaches the fixtures scroll
 * listener and posts true to the fragment's isLoading.
 */
package app.team.binding

import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesResultsLoader(
    private val binding: FixturesResultsBinding,
    private val fragment: FixturesResultsFragment
) : Runnable {

    override fun run() {
        binding.recyclerView.addOnScrollListener(FixturesScrollListener(binding, fragment))
        fragment.isLoading.postValue(true)
    }
}
