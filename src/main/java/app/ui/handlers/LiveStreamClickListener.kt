/*
 * Click listener whose action picks how its untyped target is handled. Action 0 treats the target
 * as the live-stream end screen, any other value treats it as a custom bottom sheet behavior to
 * expand, and a target of the wrong type makes the cast throw. On the end screen, Android 13 and
 * later hand off to a notification permission request with a callback. Older versions reset the
 * message input, then toggle mute if notification channels are enabled, or otherwise open
 * notification settings with a result callback.
 */
package app.ui.handlers

import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment
import se.velrivik.pitch.utils.NotificationIntents

class LiveStreamClickListener(
    private val fragment: Any, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment as LiveStreamEndFragment).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestNotificationPermission(NotificationPermissionCallback(this), true)
                    } else {
                        resetMessageInput()
                        if (!areNotificationChannelsEnabled()) {
                            val intent = NotificationIntents.settingsIntent(requireContext())
                            // 321 is the request code for the notification settings screen
                            startActivityForResultWithCallback(321, intent, NotificationSettingsResultCallback(this))
                        } else {
                            viewModel.toggleMute()
                        }
                    }
                }
            }
            else -> {
                val behavior: BottomSheetBehavior<*> = fragment as CustomBottomSheetBehavior<*>
                // 3 is BottomSheetBehavior.STATE_EXPANDED
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
