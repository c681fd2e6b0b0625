package app.db2

import app.feed.model.LocalWomenPlayer

/**
 * Repository of LocalWomenPlayer adding bulk removal and a player observer.
 */
interface PlayerRepository : Repository<LocalWomenPlayer> {

    fun removeAll(): kw.i_2

    fun observePlayers(): lw.v_2<*>

}
