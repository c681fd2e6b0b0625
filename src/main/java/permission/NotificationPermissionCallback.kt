package permission

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * The profile's notification bell after the system's permission request: once notifications may be
 * posted, the same mute options open as when the permission was already there.
 */
class NotificationPermissionCallback(private val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) fragment.showMuteNotificationsDialog()
    }
}
