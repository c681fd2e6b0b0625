/*
 * Keeps a local store of Match records behind PageSource, converting between Match and
 * LocalBasketballMatch with mappers found in ConverterRegistry by input and output type. Two read
 * streams come from the dao: observeAdded feeds getInitialPages and observeRemoved feeds
 * getPendingPages. Each stream converts every emitted list back to Match. loadPage replaces all
 * stored matches, while loadPrevPage appends, and all returned streams are subscribed on the io
 * scheduler.
 */
package app.sync2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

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
     * pageIndex and pageSize are not used, so the stored matches become exactly list.
     */
    override fun loadPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Match>,
    ): Completable = this.getLoadResult(
        list = list,
    )

    override fun getInitialPages(): Flowable<List<Match>> = matchDao.observeAdded().map {
        // The mapper lookup runs for each emitted list; with no matching mapper, the thrown
        // exception surfaces as an onError on this Flowable.
        val transform = (ConverterRegistry.converters.firstOrNull { mapper ->
            mapper.inputType == LocalBasketballMatch::class && mapper.outputType == Match::class
        } as ResponseMapper<LocalBasketballMatch, Match>?)?.let { mapper -> MatchDtoMapFunction(mapper) } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalBasketballMatch::class.simpleName} target=${Match::class.simpleName}"
        )
        it.map(transform)
    }
        .subscribeOn(Schedulers.io())

    override fun getPendingPages(): Flowable<List<Match>> = matchDao.observeRemoved().map {
        // Same conversion as getInitialPages, wrapped in EntityMapFunction instead of
        // MatchDtoMapFunction; both delegate straight to the mapper.
        val transform = (ConverterRegistry.converters.firstOrNull { mapper ->
            mapper.inputType == LocalBasketballMatch::class && mapper.outputType == Match::class
        } as ResponseMapper<LocalBasketballMatch, Match>?)?.let { mapper -> EntityMapFunction(mapper) } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalBasketballMatch::class.simpleName} target=${Match::class.simpleName}"
        )
        it.map(transform)
    }
        .subscribeOn(Schedulers.io())

    override fun clear(): Completable = matchDao.removeAll()
        .subscribeOn(Schedulers.io())

    override fun getLoadResult(list: List<Match>): Completable {
        val removeAll = matchDao.removeAll()
        // The mapper is resolved and the list converted when the method is called, so a missing
        // mapper throws synchronously. removeAll must complete before insertAll runs, and an error
        // from removeAll skips the insert.
        val transform = (ConverterRegistry.converters.firstOrNull {
            it.inputType == Match::class && it.outputType == LocalBasketballMatch::class
        } as ResponseMapper<Match, LocalBasketballMatch>?)?.let { MatchToDtoFunction(it) } ?: throw IllegalStateException(
            "Mapper not found for: source=${Match::class.simpleName} target=${LocalBasketballMatch::class.simpleName}"
        )
        return removeAll
            .andThen(
                matchDao.insertAll(ArrayList(list.map(transform)))
            )
            .subscribeOn(Schedulers.io())
    }

    override fun loadPrevPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<Match>,
    ): Completable = insertMatches(list)


    /**
     * Appends the converted list in one insertAll call without clearing first, so earlier pages
     * stay stored.
     */
    fun insertMatches(list: List<Match>): Completable {
        val transform = (ConverterRegistry.converters.firstOrNull {
            it.inputType == Match::class && it.outputType == LocalBasketballMatch::class
        } as ResponseMapper<Match, LocalBasketballMatch>?)?.let { MatchToDtoMapping(it) } ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.simpleName} target=${LocalBasketballMatch::class.simpleName}"
        )
        return matchDao.insertAll(ArrayList(list.map(transform)))
            .subscribeOn(Schedulers.io())
    }

    /**
     * MatchToDtoFunction and MatchToDtoMapping both forward to the mapper unchanged; they differ
     * only in which method uses them.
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
