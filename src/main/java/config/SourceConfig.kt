package config

import media.PlaybackSource

/** What the player is asked to play: the source a MediaSource builds. */
class SourceConfig {
    var source: PlaybackSource? = null
}
