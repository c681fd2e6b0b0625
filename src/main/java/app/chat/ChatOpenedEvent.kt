/*
 * Event named chatOpened; like the other chat events, collectEvents wraps the chat id in a single
 * ChatIdParam.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class ChatOpenedEvent(val chatId: Long) : AbstractUserPropertySource("chatOpened") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(ChatIdParam(chatId))
    }
}
