/*
 * Mirrors match lists in the local store behind matchDao, converting Match to LocalWomenMatch on
 * the way in and back again on the way out, using mappers from ConverterRegistry. Two streams
 * expose the store's added and removed rows as Match lists. loadPage replaces the whole store with
 * the given data, while loadPrevPage appends to it, and all work is subscribed on the io
 * scheduler.
 */
package app.sync2

import app.converters.ResponseMapper

import io.reactivex.schedulers.Schedulers

import app.converters.ConverterRegistry
import app.db2.AssistRepository
import app.feed.model.LocalWomenMatch
import app.paging.PageSource
import io.reactivex.Completable
import io.reactivex.Flowable
import se.velrivik.pitch.model.entities.team.Match

class MatchRepositoryImpl(private val matchDao: AssistRepository) : PageSource<Match> {
    override fun getInitialPages(): Flowable<List<Match>> {
        // The converter is looked up again for every emitted list, so a missing mapper surfaces as
        // an error in the stream rather than at call time.
        return matchDao.observeAdded().map {
            @Suppress("UNCHECKED_CAST")
            val mapper = ConverterRegistry.converters.firstOrNull { candidate ->
                candidate.inputType == LocalWomenMatch::class && candidate.outputType == Match::class
            } as ResponseMapper<LocalWomenMatch, Match>?
                ?: throw IllegalStateException(
                    "Mapper not found for: source=${LocalWomenMatch::class.simpleName} target=${Match::class.simpleName}"
                )
            val convert: (LocalWomenMatch) -> Match = mapper::map
            it.map(convert)
        }.subscribeOn(Schedulers.io())
    }

    override fun getPendingPages(): Flowable<List<Match>> {
        // This applies the same conversion as getInitialPages to the rows reported as removed.
        return matchDao.observeRemoved().map {
            @Suppress("UNCHECKED_CAST")
            val mapper = ConverterRegistry.converters.firstOrNull { candidate ->
                candidate.inputType == LocalWomenMatch::class && candidate.outputType == Match::class
            } as ResponseMapper<LocalWomenMatch, Match>?
                ?: throw IllegalStateException(
                    "Mapper not found for: source=${LocalWomenMatch::class.simpleName} target=${Match::class.simpleName}"
                )
            val convert: (LocalWomenMatch) -> Match = mapper::map
            it.map(convert)
        }.subscribeOn(Schedulers.io())
    }

    override fun clear(): Completable {
        return matchDao.removeAll().subscribeOn(Schedulers.io())
    }

    override fun getLoadResult(data: List<Match>): Completable {
        // removeAll is only assembled here. The mapper lookup below runs when this method is
        // called, so a missing converter throws before any Completable is returned.
        val removal = matchDao.removeAll()
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Match::class && it.outputType == LocalWomenMatch::class
        } as ResponseMapper<Match, LocalWomenMatch>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.simpleName} target=${LocalWomenMatch::class.simpleName}"
            )
        val convert: (Match) -> LocalWomenMatch = mapper::map
        // Old rows are deleted before the converted list is inserted, so afterwards the store
        // holds only the rows from data.
        return removal.andThen(matchDao.insertAll(ArrayList(data.map(convert)))).subscribeOn(Schedulers.io())
    }

    override fun loadPage(page: Int, pageSize: Int, data: List<Match>): Completable {
        // Page number and size are ignored, so each page load replaces everything that is stored.
        return getLoadResult(data)
    }

    override fun loadPrevPage(page: Int, pageSize: Int, data: List<Match>): Completable {
        // Earlier pages are added to what is already stored, without clearing it.
        return storeMatches(data)
    }

    fun storeMatches(matches: List<Match>): Completable {
        @Suppress("UNCHECKED_CAST")
        val mapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == Match::class && it.outputType == LocalWomenMatch::class
        } as ResponseMapper<Match, LocalWomenMatch>?
            ?: throw IllegalStateException(
                "Mapper not found for: source=${Match::class.simpleName} target=${LocalWomenMatch::class.simpleName}"
            )
        val convert: (Match) -> LocalWomenMatch = mapper::map
        val localWomenMatches = matches.map(convert)
        return matchDao.insertAll(ArrayList(localWomenMatches)).subscribeOn(Schedulers.io())
    }
}
