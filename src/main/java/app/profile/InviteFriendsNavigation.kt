package app.profile

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import navigation.Navigation
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * No arguments are passed; the action id alone selects the target.
 */
val ProfileFragment.onClickInviteFriends: () -> Unit
    get() = {
        Navigation.navigate(R.id.action_profile_to_inviteFriendsFragment, NavHostFragment.findNavController(this))
    }
