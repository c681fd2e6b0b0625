/*
 * Stores LocalSeries rows, clears them, and returns a SeriesDataSourceFactory from getLineups.
 */
package app.db2

import io.reactivex.Completable

import app.feed.model.LocalSeries

interface LineupRepository : Repository<LocalSeries> {

    fun removeAll(): Completable

    fun getLineups(): SeriesDataSourceFactory

}
