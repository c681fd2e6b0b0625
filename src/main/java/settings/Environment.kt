package settings

/**
 * Enumeration representing supported backend environments.
 */
enum class Environment {
    /** Staging environment for testing and development. */
    STAGING,

    /** Production environment for live data. */
    PRODUCTION
}
