package app.db2

import app.feed.model.LocalSeries

/**
 * Repository of LocalSeries; lineups are exposed through a SeriesDataSourceFactory.
 */
interface LineupRepository : Repository<LocalSeries> {

    fun removeAll(): kw.i_2

    fun getLineups(): SeriesDataSourceFactory

}
