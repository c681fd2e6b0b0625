/*
 * Lists log priority levels. Declaration order fixes each constant's ordinal.
 */
package settings

enum class LogPriority {
    Info,
    Warn,
    Error,
    Assert,
    Debug,
    Verbose
}
