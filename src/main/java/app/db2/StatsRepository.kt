package app.db2

import app.feed.model.LocalBasketballMatch

/**
 * Repository of LocalBasketballMatch adding bulk removal and separate add and remove observers.
 */
interface StatsRepository : Repository<LocalBasketballMatch> {

    fun removeAll(): kw.i_2

    fun observeAdded(): lw.v_2<*>

    fun observeRemoved(): lw.v_2<*>

}
