/*
 * Declares three lifecycle hooks (start, stop and release) plus six boolean queries about the
 * player's state.
 */
package app.config

interface PlayerCallbacks {
    fun onStart()
    fun onStop()
    fun isPlaying(): Boolean
    fun onRelease()
    fun isReady(): Boolean
    fun isBuffering(): Boolean
    fun isMuted(): Boolean
    fun isFullscreen(): Boolean
    fun isLive(): Boolean
}
