package app.config

object AppEnvironments {
    /**
     * All three debug flags are false here.
     */
    val ProdEnvironment: AppEnvironment = object : AppEnvironment {
        override val flavorName: String get() = "prod"
        override val baseUrl: String get() = "https://api-v2.app.example/"
        override val isStaging: Boolean get() = false
        override val socketUrl: String get() = "wss://api-v2.app.example/v4_socket/websocket"
        override val isDebuggable: Boolean get() = false
        override val isLoggingEnabled: Boolean get() = false
    }

    /**
     * All three debug flags are true here.
     */
    val StagingEnvironment: AppEnvironment = object : AppEnvironment {
        override val flavorName: String get() = "staging"
        override val baseUrl: String get() = "https://api-v2-staging.app.example/"
        override val isStaging: Boolean get() = true
        override val socketUrl: String get() = "wss://api-v2-staging.app.example/v4_socket/websocket"
        override val isDebuggable: Boolean get() = true
        override val isLoggingEnabled: Boolean get() = true
    }

    /**
     * The first match wins, and staging is checked first.
     */
    val environments: List<AppEnvironment> = listOf(StagingEnvironment, ProdEnvironment)
    fun findByName(name: String): AppEnvironment {
        // Matches flavorName exactly, including case. An unknown name throws
        // IllegalArgumentException instead of falling back to another environment.
        return environments.firstOrNull { it.flavorName == name }
            ?: throw IllegalArgumentException("Environment flavor not found")
    }
}
