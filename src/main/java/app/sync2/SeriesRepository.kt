/*
 * Keeps Series pages in a LineupRepository, converting to and from LocalSeries with mappers found
 * in ConverterRegistry by input and output class. loadPage clears the store before inserting, and
 * loadPrevPage only inserts. The stream and load-result methods fall back to PageSource's own
 * implementation. Each write subscribes on the io scheduler.
 */
package app.sync2



import app.converters.ResponseMapper

import app.converters.ConverterRegistry

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import app.db2.LineupRepository
import app.feed.model.LocalSeries
import app.paging.PageSource
import se.velrivik.pitch.model.entities.series.Series

class SeriesRepository(private val seriesDao: LineupRepository) : PageSource<Series> {

    /**
     * Computed once, when the repository is constructed. The lineups are read and mapped at that
     * moment, so a missing LocalSeries to Series mapper makes construction throw
     * IllegalStateException.
     */
    val seriesPager = run {
        val lineups = seriesDao.getLineups()
        // The registered mapper from the stored entity to the model
        val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == LocalSeries::class && it.outputType == Series::class } as ResponseMapper<LocalSeries, Series>?
                ?: throw IllegalStateException("Mapper not found for: source=${LocalSeries::class.simpleName} target=${Series::class.simpleName}")
        lineups.map(mapper::map)
    }

    override fun loadPage(params: Int,
                                       pageSize: Int,
                                       list: List<Series>): Completable {
        // removeAll is only built here and does not run yet. andThen runs insertAll after it
        // completes, so the new list replaces whatever was stored.
        val removeAll = seriesDao.removeAll()
        // The registered mapper from the model to the stored entity
        val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == Series::class && it.outputType == LocalSeries::class } as ResponseMapper<Series, LocalSeries>?
                ?: throw IllegalStateException("Mapper not found for: source=${Series::class.simpleName} target=${LocalSeries::class.simpleName}")
        return removeAll
                .andThen(seriesDao.insertAll(ArrayList(list.map(mapper::map))))
                .subscribeOn(Schedulers.io())
    }
    
    override fun loadPrevPage(params: Int,
                                   pageSize: Int,
                                   list: List<Series>): Completable {
        val mapper = ConverterRegistry.converters.firstOrNull { it.inputType == Series::class && it.outputType == LocalSeries::class } as ResponseMapper<Series, LocalSeries>?
                ?: throw IllegalStateException("Mapper not found for: source=${Series::class.simpleName} target=${LocalSeries::class.simpleName}")
        // The index from mapIndexed is discarded, so each series is mapped just as map would do
        // it: one stored entity per input, in the same order.
        val mapSeries = mapper::map
        return seriesDao.insertAll(ArrayList(list.mapIndexed { _, series ->
            mapSeries(series)
        })).subscribeOn(Schedulers.io())
    }

    /**
     * Defers to PageSource's implementation, as getPendingPages and getLoadResult below also do.
     */
    override fun getInitialPages(): Flowable<List<Series>> = super.getInitialPages()

    override fun getPendingPages(): Flowable<List<Series>> = super.getPendingPages()

    override fun clear(): Completable = seriesDao.removeAll().subscribeOn(Schedulers.io())

    override fun getLoadResult(list: List<Series>): Completable = super.getLoadResult(list)
}
