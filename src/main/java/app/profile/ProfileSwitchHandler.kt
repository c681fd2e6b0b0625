/*
 * Switch callback that calls setMuteState(false) only when given true. False input does nothing.
 */
package app.profile

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

internal class ProfileSwitchHandler(
    private val fragment: ProfileFragment
) : Function1<Boolean, Unit> {

    override fun invoke(o: Boolean) {
        if (o) {
            fragment.profileViewModel.setMuteState(false)
        }
    }
}
