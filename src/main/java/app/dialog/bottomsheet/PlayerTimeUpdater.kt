/*
 * Runnable that reposts itself on the player view every second and shows the remaining play time,
 * formatted and prefixed with "-", in durationLeftView.
 */
package app.dialog.bottomsheet

import android.annotation.SuppressLint
import android.text.format.DateUtils
import se.velrivik.pitch.ui.custom.PlayerControlView
import java.util.concurrent.TimeUnit

class PlayerTimeUpdater(
    private val playerView: PlayerControlView
) : Runnable {

    @SuppressLint("SetTextI18n")
    override fun run() {
        // Reposts before reading the player, so the loop keeps running even while no player is
        // set.
        playerView.postDelayed(
            this,
            DateUtils.SECOND_IN_MILLIS
        )

        val duration = playerView.player?.duration ?: return
        val currentTime = playerView.player?.currentPosition ?: return

        var timeLeft = duration - currentTime
        // Clamps the value so a position past the duration shows zero rather than a negative time.
        if (timeLeft < 0) {
            timeLeft = 0
        }
        val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft)

        // True when less than one second is left; for 800 ms the sign is dropped.
        val isMillis = hours == 0L && minutes == 0L && seconds == 0L

        // At one hour or more the duration format is used; for example, 3,700,000 ms gives hours =
        // 1.
        playerView.durationLeftView?.text =
            ((if (isMillis) "" else "-") + (if (hours > 0) playerView.durationFormat else playerView.elapsedFormat).format(timeLeft)).trim()
    }
}
