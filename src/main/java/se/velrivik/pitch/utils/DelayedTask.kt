/*
 * Holds a Handler, a 3000 ms delay and a runnable that clears pending when it runs.
 */
package se.velrivik.pitch.utils

import android.os.Handler

class DelayedTask {
    val handler = Handler()
    val delayMillis = 3000L
    val runnable = Runnable { pending = false }
    var pending: Boolean = false
}
