/*
 * Adapts OneSignal's Logging levels to LogConfigurable, so both properties read and write Logging
 * directly. Construction sets logging to WARN and turns off visual alerts.
 */
package logging

import com.onesignal.debug.internal.logging.Logging
import app.logging.LogConfigurable
import com.onesignal.debug.LogLevel

internal class OneSignalLogger : LogConfigurable {
    override var alertLevel: LogLevel
        get() = Logging.visualLogLevel
        set(value) { Logging.visualLogLevel = value }

    override var logLevel: LogLevel
        get() = Logging.logLevel
        set(value) { Logging.logLevel = value }

    init {
        logLevel = LogLevel.WARN
        alertLevel = LogLevel.NONE
    }
}
