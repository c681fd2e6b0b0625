/*
 * Levels ordered NONE to VERBOSE; fromInt picks one by ordinal index.
 */
package app.logging

enum class LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE;
    companion object { @JvmStatic fun fromInt(level: Int) = LogLevel.values()[level]; } }
