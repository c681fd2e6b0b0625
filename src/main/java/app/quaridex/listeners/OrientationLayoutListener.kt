/*
 * On each layout change, turns full screen on exactly when the configuration orientation is
 * landscape, then calls the controls view's g with 1 while the player's w is false and 0
 * otherwise.
 */
package app.quaridex.listeners

import android.content.res.Configuration
import android.view.View
import com.brivolix.amg_quaridex.AMGQuariDex

class OrientationLayoutListener(private val player: AMGQuariDex) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val orientation = player.resources.configuration.orientation

        player.setFullScreen(orientation == Configuration.ORIENTATION_LANDSCAPE)
        player.controlsView.g(if (!player.w) 1 else 0)
    }

}
