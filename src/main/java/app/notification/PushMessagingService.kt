package app.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import se.velrivik.pitch.model.entities.response.Type

/**
 * Receives the club's push messages and hands each to its handler: chat messages to the chat
 * handler, messages that carry a deep_link to the default handler, the rest (a resource to
 * navigate to) to the navigation handler.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val handler: NotificationHandler<*> = when {
            message.data["resource_type"] == Type.CHAT.strId -> ChatNotificationHandler(this)
            message.data["deep_link"] != null -> DefaultNotificationHandler(this)
            else -> NavigationNotificationHandler(this)
        }
        handler.handleMessage(message)
    }
}
