package app.analytics

/** Analytics events of the subscription screen. */
object SubscriptionEvents {
    /** The user asked to restore earlier purchases. */
    val restorePurchases = object : AbstractUserPropertySource("restore_purchases") {}
}
