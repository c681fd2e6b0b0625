package app.quaridex.listeners

import com.brivolix.amg_quaridex.AMGQuariDex
import xt.e_2

class BitrateListHandler(private val player: AMGQuariDex) : (List<e_2>) -> Unit {

    override fun invoke(tracks: List<e_2>) {
        // A null stored list compares as empty, so an empty first list does not notify.
        if (player.listBitrate ?: emptyList() != tracks) {
            player.listener?.g0()
        }

        player.listBitrate = tracks
    }

}
