package app.config

/** Which push-notification provider a notification type is bound to. */
enum class PushProvider { ONE_SIGNAL }
