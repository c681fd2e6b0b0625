package playback

import player.SlidePosition

/**
 * All values are fixed at construction, and each timing is 5000 ms.
 */
class PlaybackOptions {
    val timeoutMs = 5000L

    // position of the controls slide bar
    val slidePosition = SlidePosition.bottom

    val fadeOutMs = 5000L

    val fadeOutAfterMs = 5000L
}
