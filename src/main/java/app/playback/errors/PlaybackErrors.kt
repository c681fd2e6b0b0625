/*
 * Singleton that holds one shared PlayerLogger, built on first access.
 */
package app.playback.errors

object PlaybackErrors {
    val playbackException = PlayerLogger("PKPlaybackException")
}
