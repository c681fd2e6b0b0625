package app.db2

import app.feed.model.LocalWomenMatch

/**
 * Repository of LocalWomenMatch adding bulk removal and separate add and remove observers.
 */
interface AssistRepository : Repository<LocalWomenMatch> {

    fun removeAll(): kw.i_2

    fun observeAdded(): lw.v_2<*>

    fun observeRemoved(): lw.v_2<*>

}
