package app.ui.preferences

/** The subscription plan the app offers unless remote config names another. */
enum class SubscriptionPlan {
    DEFAULT,
}
