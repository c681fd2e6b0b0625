/*
 * Produces paged data sources over series_table for SeriesDao.getLineups, all sharing one dao and
 * one prepared query.
 */
package app.db2;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.feed.model.LocalSeries;

public final class SeriesDataSourceFactory extends DataSource.Factory<Integer, LocalSeries> {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    public SeriesDataSourceFactory(SeriesDao seriesByTeamDao, RoomSQLiteQuery sqLiteQuery) {
        super();
        this.dao = seriesByTeamDao;
        this.statement = sqLiteQuery;
    }

    @Override
    public final DataSource create() {
        // A fresh source on each call, watching series_table so changes to it invalidate the
        // current source.
        return new EpisodeCursorMapper(this.dao.database, this.statement, "series_table");
    }
}
