package app.db2

import app.feed.model.LocalPlayer

/**
 * Repository of LocalPlayer adding bulk removal and a scorer observer.
 */
interface ScorerRepository : Repository<LocalPlayer> {

    fun removeAll(): kw.i_2

    fun observeScorers(): lw.v_2<*>

}
