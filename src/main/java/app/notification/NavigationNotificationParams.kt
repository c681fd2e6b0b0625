/*
 * Carries everything NavigationNotificationHandler needs. itemId -1 means no item, and queryParams
 * is a vararg of name-value pairs appended to the navigate URI in order.
 */
package app.notification

import android.graphics.Bitmap
import se.velrivik.pitch.model.entities.response.Type

class NavigationNotificationParams(
    val title: String?,
    val body: String?,
    val channelId: String,
    val notificationId: Int,
    val type: Type?,
    val resourceId: Long?,
    val itemId: Long,
    val premium: Boolean,
    val image: Bitmap?,
    val teamSlug: String?,
    vararg val queryParams: Pair<String, String>
): NotificationParams {

}
