package seriesevents

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

/** A series opened from the feed; isNew tells whether it was marked new. */
class SeriesOpenEvent(private val isNew: Boolean) : AbstractUserPropertySource("SeriesOpen") {
    override fun getProperties(analytics: Analytics): List<UserProperty> =
        listOf(UserProperty("is_new", false, isNew.toString()))
}
