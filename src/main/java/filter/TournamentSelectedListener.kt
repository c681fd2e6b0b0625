package filter

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.Nullable2

/**
 * The fixtures screen's tournament picker: the chosen row (null, the last row, stands for all
 * tournaments) becomes the tournament filter, then the sheet closes.
 */
class TournamentSelectedListener(
    private val tournaments: List<String?>,
    private val fragment: FixturesResultsFragment,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.resultsViewModel.tournamentFilter.onNext(Nullable2(tournaments.getOrNull(position)))
        dialog.dismiss()
    }
}
