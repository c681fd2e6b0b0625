/*
 * Passes ViewTimer callbacks on to a PlaybackController. A reset clears the controller's tracker.
 * Reaching the view threshold emits a VIEW event, after first refreshing the tracker's buffer
 * timestamp if the player is buffering.
 */
package analytics3

import app.player.events.AnalyticsEvent
import app.player.events.PlaybackController
import app.playback.errors.PlayerFragmentHost

class PlayerTimerListener(private val player: PlaybackController) :
    ViewTimer.ViewTimerListener {

    override fun onTick() {
    }

    override fun onReset() {
        // The tracker must be set before the timer fires, or the !! throws NullPointerException.
        player.tracker!!.reset()
    }

    override fun onViewReached() {
        if (player.playerState == PlayerFragmentHost.BUFFERING) {
            player.tracker!!.updateBufferTimestamp()
        }
        player.emit(AnalyticsEvent.VIEW)
    }
}
