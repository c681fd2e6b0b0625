package app.ui.handlers

import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment
import se.velrivik.pitch.utils.BaseBindingFragment

/** Back from the notification settings: with the channels on, notifications are unmuted; else the prompt shows again. */
class NotificationSettingsResultCallback(private val fragment: LiveStreamEndFragment) : (BaseBindingFragment.ActivityResult) -> Unit {
    override fun invoke(result: BaseBindingFragment.ActivityResult) {
        if (fragment.areNotificationChannelsEnabled()) fragment.viewModel.toggleMute() else fragment.viewModel.muted.postValue(false)
    }
}
