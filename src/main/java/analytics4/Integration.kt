package analytics4

interface Integration {
    val name: String
    fun initialize(analytics: Analytics)
    fun collectEvents(analytics: Analytics): List<UserProperty>

    /** Sets the integration up if it isn't yet; the app's integrations need nothing beforehand. */
    fun ensureInitialized() {}

    /**
     * Per-event provider switches; Facebook stays off unless a caller turns it on.
     */
    data class Configuration(
            val useFirebase: Boolean = true,
            val useAppCenter: Boolean = true,
            val useLogcat: Boolean = true,
            val useFacebook: Boolean = false)

    /**
     * How an event is kept: saveAsUserProperty keeps it as a user property for maxDaysAsUserProperty days.
     */
    data class BasicConfiguration(
            val saveAsUserProperty: Boolean = false,
            val maxDaysAsUserProperty: Int = 0)
}
