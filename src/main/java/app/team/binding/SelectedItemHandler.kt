/*
 * Handles a pick from a bottom-sheet list: pushes the chosen string as the tournament filter,
 * closes the sheet, and logs a FilterSelectionEvent.
 */
package app.team.binding

import analytics.events.FilterSelectionEvent
import analytics2.ViewEvent
import androidx.activity.u
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.Nullable2

class SelectedItemHandler(
    private val items: List<String>,
    private val fragment: FixturesResultsFragment,
    private val bottomSheet: BottomSheetDialog
):(Int)->Unit{
    override fun invoke(index: Int) {
        // An out-of-range index gives null, which is still pushed wrapped in Nullable2 but sends
        // no event.
        val selected = items.getOrNull(index)
        fragment.resultsViewModel.tournamentFilter.onNext(Nullable2(selected))
        bottomSheet.dismiss()
        if (selected != null) {
            FilterSelectionEvent(
                ViewEvent.FixturesResultsView.name,
                selected
            ).initialize(u.h)
        }

    }


}
