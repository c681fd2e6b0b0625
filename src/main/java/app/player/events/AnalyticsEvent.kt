package app.player.events

/** The playback analytics events a PlaybackController sends. */
enum class AnalyticsEvent {
    VIEW
}
