package app.db2

import app.feed.model.LocalFeed

/**
 * Repository of LocalFeed; deletion and lookup here take a Long, unlike findById's Any.
 */
interface MatchRepository : Repository<LocalFeed> {

    fun removeAll(): kw.i_2

    fun deleteById(id: Long): kw.i_2

    fun findByMatchId(matchId: Long): pw.b_2<*>

    fun getMatchDetails(): FeedDataSourceFactory

}
