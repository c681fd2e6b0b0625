package events

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

/** A series video opened; tells whether it was marked new. */
class NewFeedUserProperty(private val isNew: Boolean) : AbstractUserPropertySource("newFeed") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> =
        listOf(AnalyticsUserProperty("isNew", false, isNew.toString()))
}
