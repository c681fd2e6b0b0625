/*
 * Sends Ktor logging to ClientLogger. It logs everything in debug mode and nothing otherwise, and
 * the logger is set in both cases.
 */
package app.client

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import logging.ClientLogger

class LoggingInstaller(private val debug: Boolean) : (Logging.Config) -> Unit {
    override fun invoke(install: Logging.Config) {
        install.logger = ClientLogger()
        install.level =
            if (debug) LogLevel.ALL else LogLevel.NONE
    }
}
