package se.velrivik.pitch.utils

/**
 * The app's log channels: each is an AppLogger under its own tag that logs to logcat with the
 * caller's class, method and line.
 */
object LogChannels {
    val main = AppLogger("Main", true, false)
    val mainLog = main
    val defaultLog = main
    val general = main
    val log = main
    val logger = main
    val appLog = AppLogger("App", true, false)
    val appLogger = appLog
    val debugLog = AppLogger("Debug", true, false)
    val navLog = AppLogger("Navigation", true, false)
    val storyLog = AppLogger("Stories", true, false)
    val chat = AppLogger("Chat", true, false)

    fun info(tag: String, log: String) = main.logMessage(log, tag)
}
