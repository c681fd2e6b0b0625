package app.profile

import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.cast.d0_2
import navigation.Navigation
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * No arguments are passed; the action id alone selects the target.
 */
val ProfileFragment.onClickInviteFriends: () -> Unit
    get() = {
        Navigation.navigate(R.id.action_profile_to_inviteFriendsFragment, d0_2.h(this))
    }
