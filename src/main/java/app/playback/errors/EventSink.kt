package app.playback.errors

/** What the playback tracker reads from the player it follows. */
interface EventSink {
    /** Length of the loaded media in milliseconds; 0 or less while unknown. */
    val duration: Long
}
