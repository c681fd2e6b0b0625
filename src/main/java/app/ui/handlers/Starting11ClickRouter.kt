package app.ui.handlers

import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * The Starting 11 card's tap: `MatchDetailViewModel2.updateStarting11Completed` posts the lineup's completed flag
 * (null while no lineup came) on `starting11Completed`, a single event that reaches one observer only. A match opened
 * on a friend's lineup (`args.userId`) shows that lineup or the shared sheet (`MatchFriendSheetAction`); otherwise
 * the user's own dream team sheet or Starting 11 opens (`DreamTeamConfirmHandler`).
 */
class Starting11ClickRouter(private val fragment: MatchFragment) : (Boolean?) -> Unit {
    override fun invoke(completed: Boolean?) {
        if (fragment.args.userId.isNotBlank()) {
            if (completed != null) MatchFriendSheetAction(fragment)(completed)
        } else {
            DreamTeamConfirmHandler(fragment)(completed)
        }
    }
}
