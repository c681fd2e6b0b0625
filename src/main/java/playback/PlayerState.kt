/*
 * Snapshot of playback state; duration defaults to -1 when not supplied.
 */
package playback

data class PlayerState (
        val state: PlaybackState,
        val duration: Long = -1) {

    override fun toString(): String {
        return "AMGQuariDexState(state=$state, duration=$duration)"
    }
}
