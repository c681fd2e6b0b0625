/*
 * For true, sets the controls view's mediaType to StreamType.Live and then calls its k; false
 * changes nothing.
 */
package app.quaridex.listeners

import com.brivolix.amg_quaridex.AMGQuariDex
import player.StreamType

class LiveStateHandler(private val player: AMGQuariDex) : (Boolean) -> Unit {

    override fun invoke(isLive: Boolean) {
        if (isLive) {
            player.controlsView.mediaType = StreamType.Live
            player.controlsView.k()
        }
    }

}
