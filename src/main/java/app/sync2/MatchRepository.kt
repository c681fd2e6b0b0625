package app.sync2

import app.converters.ConverterRegistry
import app.converters.ResponseMapper
import app.db2.StatsRepository
import app.feed.model.LocalBasketballMatch
import app.paging.PageSource
import se.velrivik.pitch.model.entities.team.Match

class MatchRepository(
    private val matchDao: StatsRepository,
) : PageSource<Match> {

    /**
     * pageIndex and pageSize are ignored here. The whole list goes to getLoadResult, which pairs
     * removeAll with insertAll.
     */
    override fun loadPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Match>,
    ): bw.b_2 = this.getLoadResult(
        list = list,
    )

    override fun observePages(): bw.h_2<List<Match>> = lw.a0_2(matchDao.observeAdded()) {
        // The mapper lookup runs inside the lambda. A missing LocalBasketballMatch-to-Match mapper
        // throws IllegalStateException when the lambda runs, not at construction.
        val transform = (ConverterRegistry.mappers.firstOrNull { mapper ->
            mapper.sourceClass == LocalBasketballMatch::class && mapper.targetClass == Match::class
        } as ResponseMapper<LocalBasketballMatch, Match>?)?.let { mapper -> MatchDtoMapFunction(mapper) } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalBasketballMatch::class.simpleName} target=${Match::class.simpleName}"
        )
        it.map(transform)
    }
        .i(qx.a_2.c)

    override fun observePendingPages(): bw.h_2<List<Match>> = lw.a0_2(matchDao.observeRemoved()) {
        // This is the same lookup and mapping as observePages, wrapped in EntityMapFunction
        // instead.
        val transform = (ConverterRegistry.mappers.firstOrNull { mapper ->
            mapper.sourceClass == LocalBasketballMatch::class && mapper.targetClass == Match::class
        } as ResponseMapper<LocalBasketballMatch, Match>?)?.let { mapper -> EntityMapFunction(mapper) } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalBasketballMatch::class.simpleName} target=${Match::class.simpleName}"
        )
        it.map(transform)
    }
        .i(qx.a_2.c)

    override fun getPagingState() = matchDao.removeAll()
        .k(qx.a_2.c)

    override fun getLoadResult(list: List<Match>): bw.b_2 {
        val removeAll = matchDao.removeAll()
        // The match uses == on KClass, so a mapper registered for a subclass or supertype is not
        // found. The list is mapped eagerly below, so a missing or throwing mapper fails this call
        // itself.
        val transform = (ConverterRegistry.mappers.firstOrNull {
            it.sourceClass == Match::class && it.targetClass == LocalBasketballMatch::class
        } as ResponseMapper<Match, LocalBasketballMatch>?)?.let { MatchToDtoFunction(it) } ?: throw IllegalStateException(
            "Mapper not found for: source=${Match::class.simpleName} target=${LocalBasketballMatch::class.simpleName}"
        )
        return removeAll
            .f(
                matchDao.insertAll(list.map(transform))
            )
            .k(qx.a_2.c)
    }

    /**
     * Unlike loadPage, this path has no removeAll, so stored rows are kept and the list is only
     * passed to insertAll.
     */
    override fun loadPrevPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Match>,
    ): bw.b_2 = insertMatches(list)


    fun insertMatches(list: List<Match>): bw.b_2 {
        val transform = (ConverterRegistry.mappers.firstOrNull {
            it.sourceClass == Match::class && it.targetClass == LocalBasketballMatch::class
        } as ResponseMapper<Match, LocalBasketballMatch>?)?.let { MatchToDtoMapping(it) } ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.simpleName} target=${LocalBasketballMatch::class.simpleName}"
        )
        return matchDao.insertAll(list.map(transform))
            .k(qx.a_2.c)
    }

    /**
     * This wraps the mapper as a plain function for List.map. MatchToDtoMapping behaves
     * identically.
     */
    private class MatchToDtoFunction(
        private val mapper: ResponseMapper<Match, LocalBasketballMatch>
    ) : Function1<Match, LocalBasketballMatch> {
        override fun invoke(match: Match): LocalBasketballMatch = mapper.map(match)
    }

    private class MatchToDtoMapping(
        private val mapper: ResponseMapper<Match, LocalBasketballMatch>
    ) : Function1<Match, LocalBasketballMatch> {
        override fun invoke(match: Match): LocalBasketballMatch = mapper.map(match)
    }

}
