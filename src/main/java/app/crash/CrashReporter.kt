package app.crash

import android.util.Log

/**
 * The app's crash log: each reported error and message goes to the device log under the tag
 * CrashReporter, so it is kept with the run that raised it.
 */
class CrashReporter private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun log(error: Throwable) = recordException(error)

    fun record(error: Throwable) = recordException(error)

    fun recordException(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val shared = CrashReporter()

        @JvmStatic
        fun instance(): CrashReporter = shared

        @JvmStatic
        fun getInstance(): CrashReporter = shared
    }
}
