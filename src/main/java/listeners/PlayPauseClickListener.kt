/*
 * Dispatches a click by type. Type 0 toggles play and pause on the control's player and then
 * starts its timer. Any other type runs target as a Function0.
 */
package listeners

import android.view.View
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl

class PlayPauseClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val control = target as AMGQuariDexStandardControl
                val player = control.player
                if (player != null) {
                    player.playPause()
                }
                // With a null player, neither call happens.
                val currentPlayer = control.player
                if (currentPlayer != null) {
                    currentPlayer.startTimer()
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
