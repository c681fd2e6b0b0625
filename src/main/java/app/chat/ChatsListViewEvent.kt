/*
 * Singleton event named ChatsListView with no body, so all of its behavior comes from
 * AbstractUserPropertySource.
 */
package app.chat

import app.analytics.AbstractUserPropertySource

object ChatsListViewEvent : AbstractUserPropertySource("ChatsListView")
