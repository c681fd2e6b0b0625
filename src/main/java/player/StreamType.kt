package player

/** The kind of stream a MediaSource plays. */
enum class StreamType {
    VOD,
    Live,
    Live_Audio
}
