package se.velrivik.pitch.utils

import android.util.Log

/** The app's shared logs, each writing to logcat under its own tag. */
object AppLogs {

    class AppLog(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }

        fun message(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }

    val log = AppLog("App")
    val debugLog = AppLog("Debug")
    val navLog = AppLog("Navigation")
}
