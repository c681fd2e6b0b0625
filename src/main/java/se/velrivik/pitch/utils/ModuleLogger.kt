package se.velrivik.pitch.utils

import android.util.Log

/**
 * Logs for one module, tagged with its name (usually the calling class's simple name). Each sink
 * writes to logcat at its own priority.
 */
class ModuleLogger(val name: String) {

    class Sink(private val tag: String, private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, tag, message)
        }

        fun logError(message: String, error: Throwable?) {
            Log.println(priority, tag, message + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }

        fun logException(message: String, error: Throwable?) = logError(message, error)
        operator fun invoke(message: String, error: Throwable? = null) = logError(message, error)
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String, error: Throwable? = null) = Log.w(tag, message, error)
        fun error(message: String) = Log.e(tag, message)
    }

    val debug = Sink(name, Log.DEBUG)
    val info = Sink(name, Log.INFO)
    val warn = Sink(name, Log.WARN)
    val error = Sink(name, Log.ERROR)

    val d get() = debug
    val e get() = error
    val logger get() = debug
    val sink get() = debug
    val logSink get() = debug
    val silentSink get() = debug
    val delegatingSink get() = info
    val discardSink get() = debug
    val infoSink get() = info
    val infoLog get() = info
    val errorSink get() = error
    val errorLog get() = error
    val errorLogger get() = error
    val errors get() = error
}

fun Any.logger(): ModuleLogger = ModuleLogger(javaClass.simpleName)
