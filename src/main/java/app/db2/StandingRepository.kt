package app.db2

import app.feed.model.LocalTopic

/**
 * Repository of LocalTopic keyed by Long standing ids; getCache returns a LikesDataSourceFactory.
 */
interface StandingRepository : Repository<LocalTopic> {

    fun removeAll(): kw.i_2

    fun observeById(standingId: Long): lw.v_2<*>

    fun findByStandingId(id: Long): pw.b_2<*>

    fun deleteById(standingId: Long): kw.i_2

    fun getCache(): LikesDataSourceFactory

}
