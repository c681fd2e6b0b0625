package listeners

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.branch.ReferralUser
import se.velrivik.pitch.ui.InviteFriendsFragment
import share.ShareHelper
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents

/**
 * The invite button of InviteFriendsFragment: shares the signed-in user's referral link, as the
 * profile's share action does. Without a current user nothing is shared.
 */
class InviteListener(private val fragment: InviteFriendsFragment) : () -> Unit {
    override fun invoke() {
        val user = CurrentUser.getCurrentUser() ?: return
        ShareHelper.shareItem(
            fragment.requireActivity(),
            ReferralUser(user.id.toString(), desc = fragment.getString(R.string.invite_friends_link_description)),
            FirebaseEvents.SharedEventNames.INVITE_SHARED
        )
    }
}
