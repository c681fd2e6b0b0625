/*
 * Saves each bitrate list on the player, first calling listener g0 if it differs from the stored
 * one (null counts as empty).
 */
package app.quaridex.listeners

import com.brivolix.amg_quaridex.AMGQuariDex
import bitrate.BitrateOption

class BitrateListHandler(private val player: AMGQuariDex) : (List<BitrateOption>) -> Unit {

    override fun invoke(tracks: List<BitrateOption>) {
        if (player.listBitrate ?: emptyList() != tracks) {
            player.listener?.g0()
        }

        player.listBitrate = tracks
    }

}
