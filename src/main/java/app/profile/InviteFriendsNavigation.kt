package app.profile

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

/**
 * No arguments are passed; the action id alone selects the target.
 */
val ProfileFragment.onClickInviteFriends: () -> Unit
    get() = {
        NavHostFragment.findNavController(this).navigate(R.id.action_profile_to_inviteFriendsFragment)
    }

/** The settings' invite-friends row: opens the invite screen (the profile opens it the same way). */
class InviteFriendsNavigation(private val fragment: SettingsFragment) : (Setting) -> Unit {
    override fun invoke(setting: Setting) {
        NavHostFragment.findNavController(fragment).navigate(R.id.inviteFriendsFragment)
    }
}
