package analytics4

interface Integration {
    val name: String
    fun initialize(analytics: Analytics)
    fun collectEvents(analytics: Analytics): List<Any>

    /**
     * Per-event provider switches; Facebook stays off unless a caller turns it on.
     */
    data class Configuration(
            val useFirebase: Boolean = true,
            val useAppCenter: Boolean = true,
            val useLogcat: Boolean = true,
            val useFacebook: Boolean = false)
}
