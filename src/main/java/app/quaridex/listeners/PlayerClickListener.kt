/*
 * On click, if player f is set, pause is posted to the main looper and g runs first; if f is still
 * set afterwards, controls q and s get true.
 */
package app.quaridex.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import com.brivolix.amg_quaridex.AMGQuariDex

class PlayerClickListener(private val player: AMGQuariDex) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (player.f) {
            Handler(Looper.getMainLooper()).post {
                player.pause()
            }
            player.g()
        }

        if (player.f) {
            player.controlsView.q(true)
            player.controlsView.s(true)
        }
    }

}
