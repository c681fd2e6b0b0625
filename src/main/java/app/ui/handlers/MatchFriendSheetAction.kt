/*
 * Called with whether the vote happened; navigates to the friend's lineup screen when true,
 * otherwise shows the shared Starting 11 bottom sheet, using the match fragment's arguments in
 * both cases.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.ui.fragment.MatchFragment
import app.starting11.Starting11BottomSheet

/**
 * Opens the friend's lineup when it was voted, otherwise the shared Starting 11 bottom sheet
 */
class MatchFriendSheetAction(val matchFragment: MatchFragment) : (Boolean) -> Unit {
    override fun invoke(wasVoted: Boolean) {
        // isBlank also rejects whitespace-only ids, so neither the lineup nor the sheet opens
        // without a usable user id.
        if (matchFragment.args.userId.isBlank()) {
            return
        }

        if (wasVoted) {
            NavHostFragment.findNavController(matchFragment).navigate(
                ActionMatchToS11LineupFragment(
                    matchFragment.args.matchId,
                    matchFragment.args.userId, Starting11LineupType.FRIEND
                )
            )
        } else {
            val bottomSheet = Starting11BottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putLong("arg_match_id", matchFragment.args.matchId)
                putString("arg_user_id", matchFragment.args.userId)
                putSerializable("arg_api_variant", matchFragment.args.apiVariant)
            }
            // Shown through the parent fragment manager under a fixed tag; the arguments bundle is
            // attached before show so it is in place when the sheet starts.
            bottomSheet.show(matchFragment.parentFragmentManager, "s11_shared_bottom_sheet")
        }
    }
}
