/*
 * Sends an event named by its category, with the item's id as its only parameter.
 */
package app.analytics.events

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.EventCategory
import app.analytics.UserProperty as AnalyticsUserProperty

/** An event of [category] about the item with [id]. */
class LocalEvent(category: EventCategory, private val id: String) : AbstractUserPropertySource(category.eventName) {
    /**
     * For POLL and id "7": event poll carrying property id = "7" with flag false.
     */
    override fun collectEvents(analytics: Analytics): List<UserProperty> = listOf(AnalyticsUserProperty("id", false, id))
}
