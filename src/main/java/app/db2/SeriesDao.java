package app.db2;

import java.util.ArrayList;

/**
 * Series storage, exposed through the LineupRepository interface.
 */
public final class SeriesDao implements LineupRepository {
    public final e5.w_2 database;
    public final SeriesInsertOrReplace insertOrReplace;
    public final SeriesDeleteAll deleteAll;

    public SeriesDao(e5.w_2 database) {
        this.database = database;
        this.insertOrReplace = new SeriesInsertOrReplace(database);
        new SeriesInsertOrAbort(database);
        new SeriesDeleteById(database);
        this.deleteAll = new SeriesDeleteAll(database);
    }

    @Override
    public final kw.i_2 insertAll(ArrayList list) {
        return new kw.i_2(new MatchInsertTask(this, list));
    }

    @Override
    public final SeriesDataSourceFactory getLineups() {
        // Newest uploads come first. SQLite sorts NULLs lowest, so series without uploadedAt
        // appear last under DESC.
        return new SeriesDataSourceFactory(this, e5.y_2.d(0, "SELECT * from series_table ORDER BY uploadedAt DESC"));
    }

    @Override
    public final kw.i_2 removeAll() {
        // Clearing runs through ClearCallable, which is given this DAO.
        return new kw.i_2(new ClearCallable(this));
    }
}
