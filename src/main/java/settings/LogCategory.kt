package settings

/**
 * Reordering entries changes their ordinals and compareTo results.
 */
enum class LogCategory {
    All,            // All logs
    Network,        // Network logs
    LongLogs,       // Long logs
    Lists,          // List logs
    BoolValues,     // Logs with true/false values
    Standard        // Standard logs
}
