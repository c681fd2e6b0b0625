package app.callbacks

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Reads whether the system lets this app post notifications (the app's switch in the system
 * settings, and the POST_NOTIFICATIONS permission from Android 13).
 */
class NotificationPermissionChecker(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun isPermissionGranted(): Boolean = manager.areNotificationsEnabled()

    /** The app's channel with the given id, or null where it isn't created (or below Android 8). */
    fun getNotificationChannel(channelId: String): NotificationChannel? = manager.getNotificationChannel(channelId)
}
