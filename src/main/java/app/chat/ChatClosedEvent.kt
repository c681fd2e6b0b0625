/*
 * Event named chatClosed; collectEvents returns one ChatIdParam, so the chat id travels as the
 * string parameter chat_id.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class ChatClosedEvent(val chatId: Long) : AbstractUserPropertySource("chatClosed") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(ChatIdParam(chatId))
    }
}
