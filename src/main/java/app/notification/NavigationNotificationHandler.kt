/*
 * Turns a push message into a notification that opens MainActivity on an in-app route encoded as a
 * navigate URI. createParams works out the channel, the resource type, an id that is unique per
 * channel, an optional item id and extra query parameters. createIntent builds the URI from them
 * unless the channel is disabled, and show posts the notification on that channel. A null intent
 * from createIntent is how a disabled channel suppresses the notification.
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
import com.google.gson.Gson
import kotlin.random.Random
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BitmapLoader
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.withImmutableFlag

class NavigationNotificationHandler(private val context: Context) :
    NotificationHandler<NavigationNotificationParams> {
    override fun createIntent(params: NavigationNotificationParams): Intent? {
        return if (!AppPreferences.getInstance(context).areChannelNotificationsEnabled(params.channelId))
            null
        else {
            val mainNotificationIntent = Intent(context, MainActivity::class.java).apply {
                params.type?.let { resourceType ->
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    setPackage(context.packageName)
                    data = Uri
                        .Builder()
                        .scheme("navigate")
                        .authority(resourceType.name)
                        .appendPath(params.resourceId.toString())
                        .let {
                            val itemId = params.itemId
                            // A negative item id, -1 from createParams, means no item, so the path
                            // stops at the resource id.
                            if (itemId >= 0) {
                                it.appendPath(itemId.toString())
                            }
                            it
                        }.also { builder ->
                            params.queryParams.forEach { pair ->
                                builder.appendQueryParameter(pair.first, pair.second)
                            }
                        }.build()
                    putExtra("premium", params.premium)
                    putExtra("team_slug", params.teamSlug)
                }
            }
            mainNotificationIntent
        }
    }

    override fun createParams(message: RemoteMessage): NavigationNotificationParams {

        val eventType = message.data["event_type"]
        // A missing or unparsable event_type makes Gson return null or throw. The !! turns null
        // into a failure too, so both cases are logged and fall back to DEFAULT.
        val notificationChannelResult = runCatching {
            Gson().fromJson(
                eventType,
                NotificationChannelType::class.java
            )!!
        }
        val exception = notificationChannelResult.exceptionOrNull()
        if (exception != null) {
            wrapClassName().silentSink.logError("Couldn't get notification channel: $exception", exception)
        }
        val notificationChannel = notificationChannelResult.getOrDefault(NotificationChannelType.DEFAULT)

        // A failed parse leaves the resource type null, which in turn leaves the intent without a
        // URI.
        val resourceTypeResult = runCatching {
            Gson().fromJson(
                message.data["resource_type"],
                Type::class.java
            )
        }

        // Landscape livestreams are opened as horizontal live and flagged as live
        val isHorizontalLive =
            resourceTypeResult.getOrNull() == Type.LIVESTREAM && eventType == "new_livestream_landscape"

        // Each step can replace the type, and later steps win. For example, event type
        // score_predictor_results_revealed gives SCORE_PREDICTOR_REVEALED whatever resource_type
        // said, and a POLL whose event type mentions man_of_the_match becomes MAN_OF_THE_MATCH.
        val resourceType = resourceTypeResult.getOrNull().let {
            if (isHorizontalLive) {
                Type.HORIZONTAL_LIVE
            } else {
                it
            }
        }.let {
            if (it == Type.POLL) {
                if (eventType?.contains("man_of_the_match") == true) {
                    Type.MAN_OF_THE_MATCH
                } else {
                    it
                }
            } else {
                it
            }
        }.let {
            if (eventType == "starting11_leaderboard_position_update") {
                Type.STARTING_11_LEADERBOARDS
            } else {
                it
            }
        }.let {
            if (eventType == "score_predictor_results_revealed") {
                Type.SCORE_PREDICTOR_REVEALED
            } else {
                it
            }
        }

        // toInt keeps only the low 32 bits of a long resource id; without a numeric resource id a
        // random id is used.
        val notificationId =
            message.data["resource_id"]?.toLongOrNull()?.toInt()
                ?: Random.nextInt()
        val slot = notificationChannel.ordinal


        // Channel ordinal in the upper bits keeps ids of different channels apart
        val notificationUniqueKey = (slot shl 16) xor (notificationId)

        // Used as the value for both the position_delta and position query parameters below;
        // Kotlin turns a missing key into the text "null".
        val location = message.data["position_delta"].toString()
        wrapClassName().silentSink.info("Remote message: channel=$notificationChannel notId=$notificationUniqueKey data=${message.data}")

        // The first matching branch wins, so a horizontal live sets isLive=true even though it
        // started as a LIVESTREAM, and VIDEO gets isLive=false.
        val queryParamsWithoutPhotoUrl = when {
            isHorizontalLive -> {
                arrayOf("isLive" to "true")
            }
            resourceType == Type.VIDEO -> {
                arrayOf("isLive" to "false")
            }
            eventType == "starting11_leaderboard_position_update" -> {
                arrayOf("position_delta" to location)
            }
            eventType == "score_predictor_results_revealed" -> {
                arrayOf("position" to location)
            }
            else -> emptyArray<Pair<String, String>>()
        }
        // photo_url, when present, is appended after the other pair.
        val queryParams = message.data["photo_url"]?.let {
            queryParamsWithoutPhotoUrl + ("photo_url" to it)
        } ?: queryParamsWithoutPhotoUrl

        return NavigationNotificationParams(
                title = message.data["title"],
                body = message.data["body"] ?: "",
                image = message.data["image"]?.run { BitmapLoader.loadBitmap(this) },
                channelId = notificationChannel.channelId,
                notificationId = notificationUniqueKey,
                type = resourceType,
                resourceId = message.data["resource_id"]?.toLongOrNull() ,
                itemId = when (resourceType) {
                    // Only these types carry an item id; -1 tells createIntent to leave the item
                    // segment out.
                    Type.STORY, Type.HORIZONTAL_LIVE -> message.data["story_item_id"]?.toLongOrNull() ?: -1L
                    Type.MAN_OF_THE_MATCH -> message.data["poll_id"]?.toLongOrNull() ?: -1L
                    else -> -1
                },
                premium = message.data["premium"]?.toBoolean() ?: false,
                teamSlug = message.data["team_slug"],
                queryParams = *queryParams
        )
    }


    override fun show(params: NavigationNotificationParams, intent: Intent?) {
        // A null intent, from a disabled channel, means nothing is posted.
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT lets notifications whose intents match in
            // action and data share one PendingIntent, with its extras updated to the latest ones.
            val mainNotificationPendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag()
            )
            // Posts on the channel chosen in createParams, so that channel's user settings apply.
            val builder = NotificationCompat.Builder(context, params.channelId).apply {
                setAutoCancel(true)
                val title = params.title
                val body = params.body
                if (title.isNullOrBlank() && !body.isNullOrBlank()) {
                    setContentTitle(body)
                } else {
                    setContentTitle(title)
                    setContentText(body)
                }
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setSmallIcon(R.drawable.ic_notification_icon)
                setColor(ContextCompat.getColor(context, R.color.colorMain))
                setContentIntent(mainNotificationPendingIntent)
                if (params.image != null) {
                    val style = NotificationCompat.BigPictureStyle()
                    style.bigPicture(params.image)
                    setStyle(style)
                }
            }


            val notificationManager = NotificationManagerCompat.from(context)
            val notificationSent = NotificationSentEvent()

            notificationSent.initialize(u.h)

            // From Android 13 on, the notification is posted only when POST_NOTIFICATIONS has been
            // granted.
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
