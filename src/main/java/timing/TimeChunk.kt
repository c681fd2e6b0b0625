package timing

/** A closed stretch of playback, from [start] to [end] in milliseconds. */
data class TimeChunk(val start: Long, val end: Long)
