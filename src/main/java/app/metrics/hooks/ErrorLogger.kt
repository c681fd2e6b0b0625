package app.metrics.hooks

import se.velrivik.pitch.utils.LogChannels

/** Logs an error that a callback caught and will not rethrow. */
object ErrorLogger {
    fun log(error: Throwable) = LogChannels.main.logError(error.message ?: error.toString(), error)

    fun logError(error: Throwable) = log(error)
}
