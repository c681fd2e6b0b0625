/*
 * Immutable error report; the no-argument constructor yields state Error, code 0 and an empty
 * message.
 */
package playback

data class PlayerError (
        val state: PlaybackState,
        val errorCode: Int,
        val errorMessage: String) {
    constructor(): this(PlaybackState.Error, 0, "")

    override fun toString(): String {
        return "AMGQuariDexError(state=$state, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
