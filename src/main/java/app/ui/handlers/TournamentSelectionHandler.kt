/*
 * Selection callback for the tournament dialog: pushes the chosen tournament's id to the view
 * model, using -1 when the index is out of range (index 3 of a 3-item list), then closes the
 * dialog.
 */
package app.ui.handlers

import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment

class TournamentSelectionHandler(
    val ctx: PlayerProfileFragment,
    val tournamentList: List<PlayerStats.Tournament>,
    val selectionDialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        ctx.viewModel.tournamentIdSubject.onNext(
            tournamentList.getOrNull(selectedIndex)?.id ?: -1
        )
        selectionDialog.dismiss()
    }
}
