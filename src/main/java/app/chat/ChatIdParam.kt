/*
 * Parameter named chat_id that holds a chat id converted to its decimal string.
 */
package app.chat

import app.analytics.UserPropertyParam

class ChatIdParam(chatId: Long) : UserPropertyParam("chat_id", false, chatId.toString())
