package app.db2

import app.feed.model.LocalMatch

/**
 * Repository of LocalMatch adding bulk removal and separate add and remove observers.
 */
interface CoachRepository : Repository<LocalMatch> {

    fun removeAll(): kw.i_2

    fun observeAdded(): lw.v_2<*>

    fun observeRemoved(): lw.v_2<*>

}
