package app.logging

import com.onesignal.debug.LogLevel

// Exposes a log level and an alert level.
interface LogConfigurable {
    var logLevel: LogLevel
    var alertLevel: LogLevel
}
