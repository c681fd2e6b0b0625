package app.network

/**
 * Published in this pattern: CONNECTING before each check, then ACTIVE or LOST.
 */
enum class ConnectionState {
    ACTIVE,
    CONNECTING,
    LOST;

    /** The match screen listens to its live sockets only while the connection is active. */
    val shouldListenToSocket: Boolean get() = this == ACTIVE
}
