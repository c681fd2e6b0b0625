package app.network

/**
 * Published in this pattern: CONNECTING before each check, then ACTIVE or LOST.
 */
enum class ConnectionState {
    ACTIVE,
    CONNECTING,
    LOST
}
