package app.analytics.identity

/** Which id the analytics events are tracked under. */
enum class AnalyticsIdentityMode {
    /** The user's own id. */
    DEFAULT,
    /** The device's Firebase id, else the user's id. */
    DEVICE_ID,
    /** The user's id once confirmed, no id before. */
    LOGGED_IN_ONLY
}
