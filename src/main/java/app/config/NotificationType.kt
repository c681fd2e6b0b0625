package app.config

/** A notification type with its provider and its staging and prod keys. */
data class NotificationType(
    val provider: PushProvider,
    val stagingKey: String,
    val prodKey: String,
)
