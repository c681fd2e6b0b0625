package app.sync2

import app.converters.ConverterRegistry
import app.converters.Mapper
import app.db2.AssistRepository
import app.feed.model.LocalWomenMatch
import app.paging.PageSource
import reactive.b_2
import reactive.h_2
import kw.n_2
import lw.a0_2
import se.velrivik.pitch.model.entities.team.Match

class MatchRepositoryImpl(private val matchDao: AssistRepository) : PageSource<Int, Match> {
    override fun getInitialPages(): h_2<List<Match>> {
        // Each emitted list is converted from LocalWomenMatch to Match, in the same order. The
        // mapper is looked up inside the transform every time it runs.
        return a0_2(matchDao.observeAdded()) {
            @Suppress("UNCHECKED_CAST")
            val mapper = ConverterRegistry.mappers.firstOrNull { candidate ->
                candidate.source == LocalWomenMatch::class && candidate.target == Match::class
            } as Mapper<LocalWomenMatch, Match>?
                ?: throw IllegalStateException(
                    "Mapper not found for: source=${LocalWomenMatch::class.o()} target=${Match::class.o()}"
                )
            val convert: (LocalWomenMatch) -> Match = mapper::map
            it.map(convert)
        }.i(qx.a_2.c)
    }

    override fun getPendingPages(): h_2<List<Match>> {
        // Same conversion as getInitialPages, applied to observeRemoved().
        return a0_2(matchDao.observeRemoved()) {
            @Suppress("UNCHECKED_CAST")
            val mapper = ConverterRegistry.mappers.firstOrNull { candidate ->
                candidate.source == LocalWomenMatch::class && candidate.target == Match::class
            } as Mapper<LocalWomenMatch, Match>?
                ?: throw IllegalStateException(
                    "Mapper not found for: source=${LocalWomenMatch::class.o()} target=${Match::class.o()}"
                )
            val convert: (LocalWomenMatch) -> Match = mapper::map
            it.map(convert)
        }.i(qx.a_2.c)
    }

    override fun getState(): n_2 {
        return matchDao.removeAll().k(qx.a_2.c)
    }

    override fun getLoadResult(data: List<Match>): b_2 {
        // removeAll() is already called when a missing mapper throws below. insertAll is called
        // while building the argument to f.
        val removal = matchDao.removeAll()
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.mappers.firstOrNull {
            it.source == Match::class && it.target == LocalWomenMatch::class
        } as Mapper<Match, LocalWomenMatch>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.o()} target=${LocalWomenMatch::class.o()}"
            )
        val convert: (Match) -> LocalWomenMatch = mapper::map
        return removal.f(matchDao.insertAll(data.map(convert))).k(qx.a_2.c)
    }

    override fun loadPage(page: Int, pageSize: Int, data: List<Match>): b_2 {
        // page and pageSize are ignored: every load replaces all stored matches with data.
        return getLoadResult(data)
    }

    override fun loadPrevPage(page: Int, pageSize: Int, data: List<Match>): b_2 {
        // Appends without clearing.
        return storeMatches(data)
    }

    /**
     * An empty list still reaches insertAll. A missing Match-to-LocalWomenMatch mapper throws
     * before insertAll is called.
     */
    fun storeMatches(matches: List<Match>): b_2 {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.mappers.firstOrNull {
            it.source == Match::class && it.target == LocalWomenMatch::class
        } as Mapper<Match, LocalWomenMatch>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.o()} target=${LocalWomenMatch::class.o()}"
            )
        val convert: (Match) -> LocalWomenMatch = mapper::map
        val localWomenMatches = matches.map(convert)
        return matchDao.insertAll(localWomenMatches).k(qx.a_2.c)
    }
}
