package app.profile

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * No arguments are passed; the action id alone selects the target.
 */
val ProfileFragment.onClickInviteFriends: () -> Unit
    get() = {
        NavHostFragment.findNavController(this).navigate(R.id.action_profile_to_inviteFriendsFragment)
    }
