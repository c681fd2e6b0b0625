package app.db2;

import app.feed.model.LocalSeries;

/**
 * Creates series data sources over a single shared query.
 */
public final class SeriesDataSourceFactory extends t4.g_2.a_2<Integer, LocalSeries> {
    public final SeriesDao dao;
    public final e5.y_2 statement;

    public SeriesDataSourceFactory(SeriesDao seriesByTeamDao, e5.y_2 sqLiteQuery) {
        super();
        this.dao = seriesByTeamDao;
        this.statement = sqLiteQuery;
    }

    @Override
    public final t4.g_2 a() {
        // Every call builds a new mapper over series_table, reusing the same statement.
        return new EpisodeCursorMapper(this.dao.database, this.statement, "series_table");
    }
}
