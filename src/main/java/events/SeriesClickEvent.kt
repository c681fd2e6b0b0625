package events

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

/** A series opened from the series list; tells whether it was marked new. */
class SeriesClickEvent(private val isNew: Boolean) : AbstractUserPropertySource("seriesClick") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> =
        listOf(AnalyticsUserProperty("isNew", false, isNew.toString()))
}
