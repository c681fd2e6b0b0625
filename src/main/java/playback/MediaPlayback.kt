package playback

import com.google.android.exoplayer2.Player

/** The media playback contract between a screen and its player. */
object MediaPlayback {
    /** Receives the player's state changes (the binding adds it to the player it prepares). */
    interface StateReceiver : Player.Listener
}
