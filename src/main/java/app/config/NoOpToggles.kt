/*
 * Implements PlayerCallbacks with empty lifecycle methods and fixed answers: isReady and isLive
 * return true, and every other query returns false, whatever has been called before.
 */
package app.config

/** No-op implementation. */
class NoOpToggles : PlayerCallbacks {
    override fun onStart() {}
    override fun onStop() {}
    override fun onRelease() {}
    override fun isPlaying(): Boolean = false
    override fun isReady(): Boolean = true
    override fun isBuffering(): Boolean = false
    override fun isMuted(): Boolean = false
    override fun isFullscreen(): Boolean = false
    override fun isLive(): Boolean = true
}
