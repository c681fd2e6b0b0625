/*
 * Shows the screen that follows a finished live stream, with buttons and a prompt about
 * notifications. onBindingCreated sets preferences first, then sets the title and the notification
 * group, and attaches the click listeners and the observer of the mute view model. The
 * notification group is hidden only when every checked channel is enabled and the app preference
 * allows notifications. Orientation is full-sensor while resumed and portrait once paused.
 */
package se.velrivik.pitch.ui.fragment

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.callbacks.NotificationPermissionChecker
import com.ajansnaber.goztepe.R
import app.databinding.ButtonsBinding
import app.ui.handlers.FunctionObserver
import app.ui.handlers.LiveStreamEndArgs
import app.ui.handlers.LiveStreamNotificationHandler
import handlers.PrimaryButtonClickListener
import app.ui.handlers.LiveStreamClickListener
import app.converters.NotificationChannelType
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import app.preferences.AppPreferences
import app.match.MuteViewModel

class LiveStreamEndFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.fragment_livestream_end) {

    val viewModel: MuteViewModel by viewModels()
    val args by navArgs<LiveStreamEndArgs>()
    /**
     * Set in onBindingCreated; updateNotificationGroupVisibility reads it, so calling that method
     * before the binding is created throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: AppPreferences

    override fun onBindingCreated(bind: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = bind as ButtonsBinding

        val preferencesContext = requireContext()

        // Must run before the call to updateNotificationGroupVisibility below.
        preferences = AppPreferences.getInstance(preferencesContext.applicationContext)

        // Fills the message's placeholder with the club display name.
        binding.titleText.text = getString(
            R.string.livestream_ended_notification_message, getString(R.string.club_display_name)
        )

        updateNotificationGroupVisibility()

        binding.avatarImage.setOnClickListener(PrimaryButtonClickListener(this, 1))

        binding.primaryButton.setOnClickListener(PrimaryButtonClickListener(this, 0))

        binding.secondaryButton.setOnClickListener(LiveStreamClickListener(this, 0))

        // Observed with the view lifecycle owner, so the handler stops receiving changes when the
        // view is destroyed.
        viewModel.muted.observe(viewLifecycleOwner, LiveStreamNotificationHandler(this)::invoke)
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPause() {
        super.onPause()
        // Overrides the full-sensor setting from onResume each time the screen pauses.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // The notification prompt is hidden once notifications are fully enabled
    fun updateNotificationGroupVisibility() {
        (binding as ButtonsBinding).grpNotification.isGone =
            areNotificationChannelsEnabled() && preferences.areNotificationsEnabled()
    }

    /**
     * Blocks repeat taps on the secondary button and shows progress in its place; the progress bar
     * is skipped when the binding has none.
     */
    fun resetMessageInput() {
        (binding as ButtonsBinding).apply {
            secondaryButton.isClickable = false
            secondaryButton.text = ""
            progressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * Below API 26 there are no notification channels, so only the permission counts; from API 26
     * on it looks up seven channels.
     */
    fun areNotificationChannelsEnabled(): Boolean {
        val context = requireContext()

        val notificationPermissionChecker = NotificationPermissionChecker(context)

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationPermissionChecker.isPermissionGranted()
        } else {

            val defaultChannel = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.DEFAULT.channelId
            )
            val liveStream = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.NEW_LIVESTREAM.channelId
            )
            val liveStreamLandscape = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.NEW_LIVESTREAM_LANDSCAPE.channelId
            )
            val newMatch = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.NEW_MATCH.channelId
            )
            val newVideo = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.NEW_VIDEO.channelId
            )
            val newArticle = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.NEW_ARTICLE.channelId
            )
            val sendMeAnything = notificationPermissionChecker.getNotificationChannel(
                NotificationChannelType.SEND_ME_ANYTHING.channelId
            )

            // If any of the seven channels has not been created yet, the result falls back to the
            // permission alone.
            if (
                defaultChannel == null ||
                liveStream == null ||
                liveStreamLandscape == null ||
                newMatch == null ||
                newVideo == null ||
                sendMeAnything == null ||
                newArticle == null
            ) {
                NotificationPermissionChecker(requireContext()).isPermissionGranted()
            } else {
                // Every channel must have an importance other than IMPORTANCE_NONE, and the
                // permission must be granted; for example, all seven present but NEW_VIDEO set to
                // NONE gives false, so the prompt stays visible.
                defaultChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                    liveStream.importance != NotificationManager.IMPORTANCE_NONE &&
                    liveStreamLandscape.importance != NotificationManager.IMPORTANCE_NONE &&
                    newMatch.importance != NotificationManager.IMPORTANCE_NONE &&
                    newVideo.importance != NotificationManager.IMPORTANCE_NONE &&
                    newArticle.importance != NotificationManager.IMPORTANCE_NONE &&
                    sendMeAnything.importance != NotificationManager.IMPORTANCE_NONE &&
                    notificationPermissionChecker.isPermissionGranted()
            }
        }
    }
}
