package app.ui.handlers

import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment

/** The answer to the notification permission request: granted unmutes notifications, refused shows the prompt again. */
class NotificationPermissionCallback(private val fragment: LiveStreamEndFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) fragment.viewModel.toggleMute() else fragment.viewModel.muted.postValue(false)
    }
}
