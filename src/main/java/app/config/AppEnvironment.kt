package app.config

/**
 * Holds the endpoints and flags that differ between build flavours.
 */
interface AppEnvironment {
    val baseUrl: String
    val socketUrl: String
    val isDebuggable: Boolean
    val isStaging: Boolean
    val isLoggingEnabled: Boolean
    val flavorName: String

    /** The store the build is made for (remoteconfig.Platform reads it). */
    val platform: String
}
