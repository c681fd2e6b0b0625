package seriesevents

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

/** A like tapped on a feed item that belongs to a series. */
object SeriesFeedLikeEvent : AbstractUserPropertySource("SeriesFeedLike") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = emptyList()
}
