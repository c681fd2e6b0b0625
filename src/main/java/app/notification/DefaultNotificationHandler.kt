/*
 * Shows a plain system notification that opens a deep link taken from the push data. createParams
 * reads title, body, image and deep link and picks a random id. createIntent returns a view intent
 * for the link, or null when the default channel is switched off in app preferences. show builds
 * and posts the notification only for a non-null intent, so a disabled channel means nothing is
 * shown.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.u
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.converters.NotificationChannelType
import app.preferences.AppPreferences
import analytics.events.NotificationSentEvent
import com.ajansnaber.goztepe.R
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import se.velrivik.pitch.utils.BitmapLoader
import se.velrivik.pitch.utils.withImmutableFlag

class DefaultNotificationHandler(private val context: Context) : NotificationHandler<DefaultNotificationParams> {

    override fun createIntent(params: DefaultNotificationParams): Intent? {
        return if (!AppPreferences.getInstance(context).areChannelNotificationsEnabled(NotificationChannelType.DEFAULT.channelId))
            null
        else
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(params.deepLink)
            }
    }

    override fun createParams(message: RemoteMessage): DefaultNotificationParams {
        val title = message.data["title"]
        val body = message.data["body"] ?: ""
        // The image is fetched by BitmapLoader while the params are built, and a bitmap turns on
        // the big picture style in show.
        val bitmap = message.data["image"]?.run { BitmapLoader.loadBitmap(this) }
        // A fresh random id per message means two notifications rarely replace each other.
        val notificationId = Random.nextInt()
        // Throws if the message has no deep_link, so every message routed here must carry one.
        val deepLink = message.data["deep_link"]!!
        return DefaultNotificationParams(
            title = title,
            body = body,
            bitmap = bitmap,
            notificationId = notificationId,
            deepLink = deepLink
        )
    }

    override fun show(params: DefaultNotificationParams, intent: Intent?) {
        if (intent != null) {
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag()
            )


            val builder = NotificationCompat.Builder(
                context,
                NotificationChannelType.DEFAULT.channelId
            ).apply {
                setAutoCancel(true)
                val title = params.title
                val body = params.body
                // With no title but a body, the body becomes the title and no text line is set;
                // e.g. title "" and body "Goal!" shows "Goal!" as the title.
                if (title.isNullOrBlank() && !body.isNullOrBlank()) {
                    setContentTitle(body)
                } else {
                    setContentTitle(title)
                    setContentText(body)
                }
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setSmallIcon(R.drawable.ic_notification_icon)
                setColor(ContextCompat.getColor(context, R.color.colorMain))
                setContentIntent(pendingIntent)
                if (params.bitmap != null) {
                    val style = NotificationCompat.BigPictureStyle()
                    style.bigPicture(params.bitmap)
                    setStyle(style)
                }
            }

            val notificationManager = NotificationManagerCompat.from(context)
            val notificationSent = NotificationSentEvent()
            notificationSent.initialize(u.h)

            // From Android 13 on, posting needs the POST_NOTIFICATIONS runtime permission; without
            // it the notification is silently dropped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val buildNotification = builder.build()
                notificationManager.notify(
                    params.notificationId,
                    buildNotification
                )
            }

        }
    }
}
