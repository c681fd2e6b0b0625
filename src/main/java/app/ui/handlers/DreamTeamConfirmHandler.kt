/*
 * Handles a nullable confirmation flag on the match screen. Users for whom
 * CurrentUser.isConfirmed() returns true get the dream-team bottom sheet when the flag is true,
 * navigate to the starting-eleven screen when it is false, and only produce a Crashlytics log line
 * when it is null. All other users see a guest chat bubble instead.
 */
package app.ui.handlers

import app.starting11.Starting11DreamTeamSheet
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.navigateWithDirections

class DreamTeamConfirmHandler(private val fragment: MatchFragment) : (Boolean?) -> Unit {

    override fun invoke(isConfirmed: Boolean?) {
        // The user check comes before the flag, so for a user who fails it the flag is never
        // examined.
        if (CurrentUser.isConfirmed()) {
            when (isConfirmed) {
                true -> {
                    // Match id and API variant come from the fragment's navigation args, so both
                    // branches target the same match.
                    Starting11DreamTeamSheet.newInstance(fragment.args.matchId, fragment.args.apiVariant)
                        .show(fragment.parentFragmentManager, "s11_dream_team_bottom_sheet")
                }
                false -> {
                    NavHostFragment.findNavController(fragment).navigateWithDirections(
                        MatchToStarting11Action(
                            fragment.args.matchId, fragment.args.apiVariant
                        )
                    )
                }
                else ->
                    FirebaseCrashlytics.getInstance()
                        .log("Error null confirmed status")
            }
        } else {
            // mainActivity may be null, in which case nothing is shown.
            fragment.mainActivity?.showChatBubble(fragment.getString(R.string.s11_guest_user))
        }
    }

}
