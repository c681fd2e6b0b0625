package analytics

import app.analytics.AbstractUserPropertySource

/** The analytics events of a video that belongs to a series (they carry no parameters). */
object VideoAnalyticsEvents {

    class SeriesVideoEvent(name: String) : AbstractUserPropertySource(name)

    /** A video of a series was shared. */
    val seriesShared = SeriesVideoEvent("series_shared")

    /** A comment was posted on a video of a series. */
    val commentOnSeries = SeriesVideoEvent("comment_on_series")
}
