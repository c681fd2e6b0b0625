package tracking

import app.analytics.AbstractUserPropertySource

/** Navigation events of the screens that send no properties. */
object TrackingEvents {
    val seriesListBack = object : AbstractUserPropertySource("seriesListBack") {}
}
