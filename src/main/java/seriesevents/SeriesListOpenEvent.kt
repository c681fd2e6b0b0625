package seriesevents

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

/** The list of all series opened from the feed. */
object SeriesListOpenEvent : AbstractUserPropertySource("SeriesListOpen") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = emptyList()
}
