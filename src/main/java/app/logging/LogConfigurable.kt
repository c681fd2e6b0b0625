package app.logging

// Exposes a log level and an alert level.
interface LogConfigurable {
    var logLevel: LogLevel
    var alertLevel: LogLevel
}
