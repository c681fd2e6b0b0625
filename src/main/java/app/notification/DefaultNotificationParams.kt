/*
 * Carries the values DefaultNotificationHandler reads when it builds and posts a deep-link
 * notification.
 */
package app.notification

import android.graphics.Bitmap

class DefaultNotificationParams(
    val title: String?,
    val body: String?,
    val bitmap: Bitmap?,
    val notificationId: Int,
    val deepLink: String?
): NotificationParams
