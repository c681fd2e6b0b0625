package logging

import io.ktor.client.plugins.logging.Logger

/** Writes the API client's log lines to standard output. */
class ClientLogger : Logger {
    override fun log(message: String) {
        println(message)
    }
}
