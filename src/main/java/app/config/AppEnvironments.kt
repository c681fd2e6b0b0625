package app.config

object AppEnvironments {
    /**
     * Backend address: the system property "app.backend.url", else the stand-in server of this
     * build on this machine (stubs/server.py). The socket URL is the same host under v4_socket.
     */
    val backendUrl: String get() = System.getProperty("app.backend.url", "http://127.0.0.1:8089/")
    private val backendSocketUrl: String get() = backendUrl.replaceFirst("http", "ws") + "v4_socket/websocket"

    /** The Branch link service's API address, which Branch takes only as https: the backend's host over TLS. */
    val branchApiUrl: String get() = backendUrl.replaceFirst("http:", "https:")

    /** The player kit's analytics server, which its plugin's StatsSession sends each event to: the backend's host. */
    val statsUrl: String get() = backendUrl + "SessionUpdate"

    /**
     * All three debug flags are false here.
     */
    val ProdEnvironment: AppEnvironment = object : AppEnvironment {
        override val flavorName: String get() = "prod"
        override val platform: String get() = "google_play"
        override val baseUrl: String get() = backendUrl
        override val isStaging: Boolean get() = false
        override val socketUrl: String get() = backendSocketUrl
        override val isDebuggable: Boolean get() = false
        override val isLoggingEnabled: Boolean get() = false
    }

    /**
     * All three debug flags are true here.
     */
    val StagingEnvironment: AppEnvironment = object : AppEnvironment {
        override val flavorName: String get() = "staging"
        override val platform: String get() = "google_play"
        override val baseUrl: String get() = backendUrl
        override val isStaging: Boolean get() = true
        override val socketUrl: String get() = backendSocketUrl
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
