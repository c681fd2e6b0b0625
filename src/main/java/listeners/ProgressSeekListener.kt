/*
 * Keeps the control's player in step with a seek bar. Touching the bar cancels the player's timer,
 * user moves seek the player and restart the timer, and releasing the bar starts the timer again.
 */
package listeners

import android.widget.SeekBar
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl

class ProgressSeekListener(
    val control: AMGQuariDexStandardControl
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored, so they never
        // trigger a seek.
        if (fromUser) {
            // Progress is in seconds, the player seeks in milliseconds
            val player = control.player
            if (player != null) {
                // For example, progress 75 seeks to 75000.
                player.seek(progress * 1000)
            }
            val currentPlayer = control.player
            if (currentPlayer != null) {
                currentPlayer.startTimer()
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        val player = control.player
        if (player != null) {
            player.cancelTimer()
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        val player = control.player
        if (player != null) {
            player.startTimer()
        }
    }
}
