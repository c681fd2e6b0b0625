/*
 * Event named chatBackToList that reports the chat's id as a single chat_id parameter from
 * collectEvents.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class ChatBackToListEvent(val chatId: Long) : AbstractUserPropertySource("chatBackToList"){
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(ChatIdParam(chatId))
    }
}
