/*
 * Holds what a chat broadcast carries: body text, avatar URL and chat id.
 */
package app.notification

class ChatNotificationParams(
        val body: String?,
        val imageUrl: String?,
        val chatId: Long?
): NotificationParams {
}
