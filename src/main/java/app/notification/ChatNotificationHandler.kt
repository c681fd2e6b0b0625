/*
 * Turns a chat push message into a broadcast inside the app rather than a system notification.
 * createParams picks the text, createIntent packs body, chat id and avatar URL as extras, and show
 * sends that intent as a broadcast.
 */
package app.notification

import android.content.Context
import android.content.Intent
import com.ajansnaber.goztepe.R
import com.google.firebase.messaging.RemoteMessage
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Type

class ChatNotificationHandler(
    private val context: Context
) : NotificationHandler<ChatNotificationParams> {

    override fun createIntent(params: ChatNotificationParams): Intent {
        return Intent("ChatNotification").apply {
            // Limits delivery to receivers in this app's own package.
            setPackage(context.packageName)
            putExtra("CHAT_NOTIFICATION", params.body)
            putExtra("CHAT_ID", params.chatId)
            putExtra("CHAT_AVATAR", params.imageUrl)
        }
    }

    override fun createParams(message: RemoteMessage): ChatNotificationParams {
        val bodyIfPremium =
            if (message.data["resource_type"] == Type.CHAT.strId
                && message.data["premium"]?.toBoolean() == true
            ) {
                // A missing current user counts as no premium access, so the placeholder text is
                // used.
                val premium = CurrentUser.getCurrentUser()?.canAccessPremiumContent == true
                if (premium) message.data["body"]
                else context.getString(R.string.open_chat_message)

            } else {
                message.data["body"]
            }
        return ChatNotificationParams(
            body = bodyIfPremium,
            imageUrl = message.data["image"],
            chatId = message.data["resource_id"]?.toLongOrNull()

        )
    }

    override fun show(params: ChatNotificationParams, intent: Intent?) {
        context.sendBroadcast(intent)
    }


}
