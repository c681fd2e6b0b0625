package analytics4

/** The integrations registered with the app's analytics, in the order they were registered. */
class IntegrationRegistry {
    val integrations = ArrayList<Integration>()
}
