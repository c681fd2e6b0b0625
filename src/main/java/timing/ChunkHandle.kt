package timing

/** The stretch of playback being timed now: open from [start] until it is closed into a TimeChunk. */
open class ChunkHandle(val start: Long)
