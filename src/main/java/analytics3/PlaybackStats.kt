/*
 * Mutable holder of playback counters: two 20-slot arrays, millisecond totals, the current chunk
 * handle and a growing TimeChunk list that TimeChunkAppender adds to.
 */
package analytics3

import timing.ChunkHandle
import timing.TimeChunk

internal class PlaybackStats {
        var bitrates = IntArray(20)


        var timestamps = LongArray(20)

        var bitrateIndex = 0

        var startMs = 0L
        var bufferedMs = 0L
        var stallMs = 0L

        var lastTimestamp = 0L
        var currentChunk: ChunkHandle? = null

        var totalTimeMs = 0L
        val timeChunks = ArrayList<TimeChunk>()
    }
