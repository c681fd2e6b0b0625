/*
 * Tracks scrolling of the fixtures list and sets flags on resultsViewModel. Each onScrolled call
 * finds the first BEFORE match and the last AFTER match in resultsViewModel.fixtures and compares
 * them with the visible positions. It then posts loading and refreshing, and sets empty when
 * either boundary is off screen.
 */
package app.team.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FixturesResultsBinding
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesScrollListener(
    private val binding: FixturesResultsBinding,
    private val fragment: FixturesResultsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cast throws if the binding's recyclerView uses a layout manager other than
        // LinearLayoutManager.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val resultsViewModel = fragment.resultsViewModel
        val filteredFixtures = resultsViewModel.fixtures
        val firstFixtureIndex = filteredFixtures.value
            ?.indexOfFirst { (it as? Match)?.matchStatus == MatchStatus.BEFORE }
            ?.takeIf { it != -1 }
        val lastResultIndex = filteredFixtures.value
            ?.indexOfLast { (it as? Match)?.matchStatus == MatchStatus.AFTER }
            ?.takeIf { it != -1 }
        val isFixturesInRange = firstFixtureIndex != null && lastVisibleItemPosition >= firstFixtureIndex
        // Unlike the fixture check, this is false when there are no AFTER matches at all.
        val isResultsInRange = lastResultIndex != null && firstVisibleItemPosition <= lastResultIndex

        resultsViewModel.loading.postValue(isFixturesInRange)
        resultsViewModel.refreshing.postValue(isResultsInRange)
        // Example: with [AFTER, BEFORE] and only row 0 visible, fixtures is false (0 >= 1 fails),
        // so empty is posted true. This listener only ever posts true to empty, never false.
        if (!isFixturesInRange || !isResultsInRange) {
            resultsViewModel.empty.postValue(true)
        }
    }
}
