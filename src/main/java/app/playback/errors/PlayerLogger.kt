package app.playback.errors

import android.util.Log

/** The player's log, one tag a class. */
class PlayerLogger(val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }
}
