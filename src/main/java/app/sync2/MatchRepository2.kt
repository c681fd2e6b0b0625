package app.sync2

import app.db2.CoachRepository
import app.feed.model.LocalMatch
import mapping.Mapper
import mapping.mappers
import app.paging.PageSource
import se.velrivik.pitch.model.entities.team.Match

/**
 * Pages of Match backed by matchDao. Every read or write converts through the shared mappers
 * registry, so both LocalMatch and Match directions must be registered.
 */
class MatchRepository2(private val matchDao: CoachRepository) : PageSource<Match> {

    /**
     * Looks the mapper up on every call. With no LocalMatch to Match mapper registered it throws
     * IllegalStateException, even for an empty list.
     */
    object CachedMatchesMapper : Function1<List<LocalMatch>, List<Match>> {
        override fun invoke(matches: List<LocalMatch>): List<Match> {
            // The registered mapper from the stored entity to the model
            val mapper = mappers.firstOrNull { it.source == LocalMatch::class && it.target == Match::class } as Mapper<LocalMatch, Match>?
                    ?: throw IllegalStateException("Mapper not found for: source=${LocalMatch::class.o()} target=${Match::class.o()}")
            return matches.map(mapper::map)
        }
    }

    /**
     * Same conversion as CachedMatchesMapper. This one is paired with observeAdded, the other with
     * observeRemoved.
     */
    object StoredMatchesMapper : Function1<List<LocalMatch>, List<Match>> {
        override fun invoke(matches: List<LocalMatch>): List<Match> {
            val mapper = mappers.firstOrNull { it.source == LocalMatch::class && it.target == Match::class } as Mapper<LocalMatch, Match>?
                    ?: throw IllegalStateException("Mapper not found for: source=${LocalMatch::class.o()} target=${Match::class.o()}")
            return matches.map(mapper::map)
        }
    }

    /**
     * params and pageSize are ignored. The whole list replaces what is stored.
     */
    override fun loadPage(params: Int,
                          pageSize: Int,
                          list: List<Match>): bw.b_2 {
        return getLoadResult(list)
    }
    
    /**
     * Inserts the list without clearing first, so earlier pages are kept.
     */
    override fun loadPrevPage(params: Int, pageSize: Int, list: List<Match>): bw.b_2 {
        return insertMatches(list)
    }

    /**
     * An empty list still reaches insertAll. A missing mapper throws before insertAll is called.
     */
    fun insertMatches(list: List<Match>): bw.b_2 {
        // The registered mapper from the model to the stored entity
        val mapper = mappers.firstOrNull { it.source == Match::class && it.target == LocalMatch::class } as Mapper<Match, LocalMatch>?
                ?: throw IllegalStateException("Mapper not found for: source=${Match::class.o()} target=${LocalMatch::class.o()}")
        return matchDao.insertAll(list.map(mapper::map))
                .k(qx.a_2.c)
    }

    override fun getInitialPages(): bw.h_2<List<Match>> =
            lw.a0_2(matchDao.observeAdded(), StoredMatchesMapper)
                    .i(qx.a_2.c)

    override fun getPendingPages(): bw.h_2<List<Match>> =
            lw.a0_2(matchDao.observeRemoved(), CachedMatchesMapper)
                    .i(qx.a_2.c)

    /**
     * Clears every stored match.
     */
    override fun getState(): kw.n_2 = matchDao.removeAll().k(qx.a_2.c)

    override fun getLoadResult(list: List<Match>): bw.b_2 {
        // removeAll() is called before the mapper lookup, so a missing mapper throws after it
        // rather than before.
        val removeAll = matchDao.removeAll()
        val mapper = mappers.firstOrNull { it.source == Match::class && it.target == LocalMatch::class } as Mapper<Match, LocalMatch>?
                ?: throw IllegalStateException("Mapper not found for: source=${Match::class.o()} target=${LocalMatch::class.o()}")
        return removeAll
                .f(matchDao.insertAll(list.map(mapper::map)))
                .k(qx.a_2.c)
    }
}
