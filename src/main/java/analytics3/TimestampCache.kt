/*
 * Holds Long values keyed by long in a LongSparseArray. VideoPlayerTracker.reset clears it. The
 * logger is tagged with PlayerEventBase's simple name.
 */
package analytics3

import android.util.LongSparseArray
import app.player.events.PlayerEventBase
import app.playback.errors.PlayerLogger

internal class TimestampCache {

    private val logger = PlayerLogger(PlayerEventBase::class.java.simpleName)

    val timestamps = LongSparseArray<Long>()

}
