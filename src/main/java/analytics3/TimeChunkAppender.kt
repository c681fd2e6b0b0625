/*
 * Deferred action that adds its TimeChunk to the stats' chunk list; each call adds it again, so
 * repeated calls add duplicates.
 */
package analytics3

import timing.TimeChunk

internal class TimeChunkAppender(val stats: PlaybackStats, val chunk: TimeChunk) : Function0<Unit> {

    override fun invoke() {
        stats.timeChunks.add(chunk)
    }
}
