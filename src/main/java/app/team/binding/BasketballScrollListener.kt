/*
 * Tracks scrolling of the basketball match list and tells the fragment's view model whether the
 * first upcoming match or the last result is on screen. Each onScrolled call reads the visible
 * positions, searches viewModel.filteredMatches for both boundaries and posts the two flags to
 * loading and refreshing.
 */
package app.team.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasketballFixturesResultsBinding
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballScrollListener(
    private val binding: BasketballFixturesResultsBinding,
    private val fragment: BasketballFixturesResultsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The layout manager is read from the binding rather than the recyclerView argument, and
        // the cast throws if fixturesList uses another kind of manager.
        val layoutManager = binding.fixturesList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val viewModel = fragment.viewModel
        val filteredMatches = viewModel.filteredMatches
        val firstFixtureIndex = filteredMatches.value
            ?.indexOfFirst { (it as? Match)?.matchStatus?.isUpcoming() == true }
            ?.takeIf { it != -1 }
        val lastResultIndex = filteredMatches.value
            ?.indexOfLast { (it as? Match)?.matchStatus?.isResult == true }
            ?.takeIf { it != -1 }
        // Adapter positions are compared directly with filteredMatches indices. Example: with
        // results at 0–1 and fixtures at 2–3, visible rows 0..1 give fixtures false and results
        // true, and rows 2..3 give the reverse.
        val isFixturesInRange = firstFixtureIndex != null && lastVisibleItemPosition >= firstFixtureIndex
        // A list with no results counts as results in range.
        val isResultsInRange = lastResultIndex == null || firstVisibleItemPosition <= lastResultIndex

        viewModel.loading.postValue(isFixturesInRange)
        // refreshing is posted only when the flag differs from its current value, while loading is
        // posted on every scroll.
        if (viewModel.refreshing.value != isResultsInRange) {
            viewModel.refreshing.postValue(isResultsInRange)
        }
    }
}
