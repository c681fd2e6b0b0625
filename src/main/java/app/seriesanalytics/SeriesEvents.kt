package app.seriesanalytics

import app.analytics.AbstractUserPropertySource

/** The single series screen's analytics events. */
object SeriesEvents {
    /** The back button of a single series. */
    val backClick = object : AbstractUserPropertySource("SeriesBackClick") {}
}
