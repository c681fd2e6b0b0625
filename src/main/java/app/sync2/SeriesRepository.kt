package app.sync2

import app.db2.LineupRepository
import app.feed.model.LocalSeries
import mapping.FunctionWrapper
import mapping.Mapper
import mapping.mappers
import app.paging.PageSource
import se.velrivik.pitch.model.entities.series.Series

class SeriesRepository(private val seriesDao: LineupRepository) : PageSource<Series> {

    /**
     * Runs at construction. getLineups() is called and the mapper is looked up then, so a missing
     * LocalSeries to Series mapper makes the constructor throw.
     */
    private val seriesPager = run {
        val lineups = seriesDao.getLineups()
        // The registered mapper from the stored entity to the model
        val mapper = mappers.firstOrNull { it.source == LocalSeries::class && it.target == Series::class } as Mapper<LocalSeries, Series>?
                ?: throw IllegalStateException("Mapper not found for: source=${LocalSeries::class.o()} target=${Series::class.o()}")
        t4.f_2(lineups, t4.e_2(FunctionWrapper(mapper::map)))
    }

    /**
     * params and pageSize are ignored. removeAll() is called before the mapper lookup, and the
     * mapped list is then inserted in place of the stored series.
     */
    override fun loadPage(params: Int,
                                       pageSize: Int,
                                       list: List<Series>): bw.b_2 {
        val removeAll = seriesDao.removeAll()
        // The registered mapper from the model to the stored entity
        val mapper = mappers.firstOrNull { it.source == Series::class && it.target == LocalSeries::class } as Mapper<Series, LocalSeries>?
                ?: throw IllegalStateException("Mapper not found for: source=${Series::class.o()} target=${LocalSeries::class.o()}")
        return removeAll
                .f(seriesDao.insertAll(list.map(mapper::map)))
                .k(qx.a_2.c)
    }
    
    /**
     * Adds to the stored series without clearing them. The index is unused, so this maps each item
     * exactly as map would.
     */
    override fun loadPrevPage(params: Int,
                                   pageSize: Int,
                                   list: List<Series>): bw.b_2 {
        val mapper = mappers.firstOrNull { it.source == Series::class && it.target == LocalSeries::class } as Mapper<Series, LocalSeries>?
                ?: throw IllegalStateException("Mapper not found for: source=${Series::class.o()} target=${LocalSeries::class.o()}")
        val mapSeries = mapper::map
        return seriesDao.insertAll(list.mapIndexed { _, series ->
            mapSeries(series)
        }).k(qx.a_2.c)
    }

    /**
     * Initial pages, pending pages and load result come from the PageSource defaults.
     */
    override fun getInitialPages(): bw.h_2<List<Series>> = super.getInitialPages()

    override fun getPendingPages(): bw.h_2<List<Series>> = super.getPendingPages()

    /**
     * Clears every stored series.
     */
    override fun getState(): kw.n_2 = seriesDao.removeAll().k(qx.a_2.c)

    override fun getLoadResult(list: List<Series>): bw.b_2 = super.getLoadResult(list)
}
