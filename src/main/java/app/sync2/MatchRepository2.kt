/*
 * Persists and streams Match pages through a CoachRepository, converting between Match and
 * LocalMatch with mappers found in ConverterRegistry by input and output class. loadPage replaces
 * every stored row with the given list, while loadPrevPage only adds rows. The initial and pending
 * streams map the repository's added and removed rows back to Match. All returned work subscribes
 * on the io scheduler.
 */
package app.sync2

import app.converters.ResponseMapper

import app.converters.ConverterRegistry

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import app.db2.CoachRepository
import app.feed.model.LocalMatch
import app.paging.PageSource
import se.velrivik.pitch.model.entities.team.Match

class MatchRepository2(private val matchDao: CoachRepository) : PageSource<Match> {

    /**
     * Looks the mapper up again on every call and throws IllegalStateException when none is
     * registered, so even an empty list needs the mapper to exist.
     */
    object CachedMatchesMapper : Function1<List<LocalMatch>, List<Match>> {
        override fun invoke(matches: List<LocalMatch>): List<Match> {
            // The registered mapper from the stored entity to the model
            val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == LocalMatch::class && it.outputType == Match::class } as ResponseMapper<LocalMatch, Match>?
                    ?: throw IllegalStateException("Mapper not found for: source=${LocalMatch::class.simpleName} target=${Match::class.simpleName}")
            return matches.map(mapper::map)
        }
    }

    object StoredMatchesMapper : Function1<List<LocalMatch>, List<Match>> {
        override fun invoke(matches: List<LocalMatch>): List<Match> {
            val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == LocalMatch::class && it.outputType == Match::class } as ResponseMapper<LocalMatch, Match>?
                    ?: throw IllegalStateException("Mapper not found for: source=${LocalMatch::class.simpleName} target=${Match::class.simpleName}")
            return matches.map(mapper::map)
        }
    }

    override fun loadPage(params: Int,
                          pageSize: Int,
                          list: List<Match>): Completable {
        return getLoadResult(list)
    }
    
    override fun loadPrevPage(params: Int, pageSize: Int, list: List<Match>): Completable {
        return insertMatches(list)
    }

    /**
     * Adds rows without removing any. The mapper lookup runs when this method is called, so a
     * missing mapper throws here rather than when the Completable is subscribed.
     */
    fun insertMatches(list: List<Match>): Completable {
        // The registered mapper from the model to the stored entity
        val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == Match::class && it.outputType == LocalMatch::class } as ResponseMapper<Match, LocalMatch>?
                ?: throw IllegalStateException("Mapper not found for: source=${Match::class.simpleName} target=${LocalMatch::class.simpleName}")
        return matchDao.insertAll(ArrayList(list.map(mapper::map)))
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits whatever observeAdded emits, with each list turned into Match objects by
     * StoredMatchesMapper. An exception thrown inside map reaches subscribers as an error on this
     * stream.
     */
    override fun getInitialPages(): Flowable<List<Match>> =
            matchDao.observeAdded().map(StoredMatchesMapper::invoke)
                    .subscribeOn(Schedulers.io())

    override fun getPendingPages(): Flowable<List<Match>> =
            matchDao.observeRemoved().map(CachedMatchesMapper::invoke)
                    .subscribeOn(Schedulers.io())

    override fun clear(): Completable = matchDao.removeAll().subscribeOn(Schedulers.io())

    /**
     * Clears and refills the store. andThen starts insertAll only after removeAll completes, so
     * given 3 matches the store is first emptied and then gets those 3 rows, and an empty list
     * leaves it emptied.
     */
    override fun getLoadResult(list: List<Match>): Completable {
        val removeAll = matchDao.removeAll()
        val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == Match::class && it.outputType == LocalMatch::class } as ResponseMapper<Match, LocalMatch>?
                ?: throw IllegalStateException("Mapper not found for: source=${Match::class.simpleName} target=${LocalMatch::class.simpleName}")
        return removeAll
                .andThen(matchDao.insertAll(ArrayList(list.map(mapper::map))))
                .subscribeOn(Schedulers.io())
    }
}
