package app.analytics

/** Categories of the app's local events; the name is the event name sent. */
enum class EventCategory(val eventName: String) {
    POLL("poll"),
}
