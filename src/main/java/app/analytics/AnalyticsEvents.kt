package app.analytics

/** Analytics events of the onboarding input screens. */
object AnalyticsEvents {
    val helpEvent = object : AbstractUserPropertySource("help") {}
}
