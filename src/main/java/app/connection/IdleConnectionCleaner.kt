package app.connection

import e20.b_2

/** The [IdleConnectionCleaner] task runs and cleans idle connections out of the [ConnectionPool]. */
internal class IdleConnectionCleaner(
  private val pool: ConnectionPool,
  name: String,
) : g20.a_2(name, true) {
  /**
   * Returns nanoseconds until the next run: 0 to run again at once, -1 when no connections are
   * idle or in use.
   */
  override fun a(): Long {
    val now = System.nanoTime()
    var longestIdleDurationNs = Long.MIN_VALUE
    var longestIdleConnection: PooledConnection? = null
    var inUseConnectionCount = 0
    var idleConnectionCount = 0
    for (p in pool.connections) {
      // Each connection is read under its own lock so its allocation count and idle time stay
      // consistent.
      val idleDurationNs = synchronized(p) {
        if (pool.pruneAndGetAllocationCount(p, now) > 0) {
          inUseConnectionCount++
          return@synchronized -1L
        }
        idleConnectionCount++

        val idleDurationNs = now - p.idleAtNanos
        if (idleDurationNs > longestIdleDurationNs) {
          longestIdleDurationNs = idleDurationNs
          longestIdleConnection = p
        }
        return@synchronized idleDurationNs
      }
    }
    var connection = longestIdleConnection

    return when {
      // Evict when the oldest idle connection has outlived keep-alive, or when too many
      // connections are idle.
      longestIdleDurationNs >= pool.keepAliveDurationNs ||
        idleConnectionCount > pool.maxIdleConnections -> {
        // We've chosen a connection to evict. Confirm it's still okay to be evict, then close it.
        connection!!
        synchronized(connection) {
          when {
            connection.allocations.isNotEmpty() -> {
              return@a 0L
            } // No longer idle.
            // This sum equals now only if idleAtNanos is unchanged since the scan above.
            connection.idleAtNanos + longestIdleDurationNs != now -> {
              return@a 0L
            } // No longer oldest.
            else -> {}
          }
          connection.noNewExchanges = true
          pool.connections.remove(connection)
        }
        b_2.d(connection.socket!!)
        if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
        0L // Clean up again immediately.
      }
      idleConnectionCount > 0 -> {
        // A connection will be ready to evict soon.
        pool.keepAliveDurationNs - longestIdleDurationNs
      }
      inUseConnectionCount > 0 -> {
        // All connections are in use. It'll be at least the keep alive duration 'til we run again.
        pool.keepAliveDurationNs
      }
      else -> {
        -1L
      }
    }
  }
}
