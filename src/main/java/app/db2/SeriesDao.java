/*
 * Room data access for series_table, exposed through LineupRepository. Inserts and the full delete
 * are wrapped as Completables around callables that hold this dao. Reads return a paging factory
 * over all series, newest upload first.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Completable;

import java.util.ArrayList;

public final class SeriesDao implements LineupRepository {
    public final RoomDatabase database;
    public final SeriesInsertOrReplace insertOrReplace;
    /**
     * Shared delete-all statement used when removeAll's callable runs.
     */
    public final SeriesDeleteAll deleteAll;

    public SeriesDao(RoomDatabase database) {
        this.database = database;
        this.insertOrReplace = new SeriesInsertOrReplace(database);
        new SeriesInsertOrAbort(database);
        new SeriesDeleteById(database);
        this.deleteAll = new SeriesDeleteAll(database);
    }

    @Override
    public final Completable insertAll(ArrayList list) {
        // Completable.fromCallable runs the insert task only when subscribed, and again on each
        // subscription.
        return Completable.fromCallable(new MatchInsertTask(this, list));
    }

    @Override
    public final SeriesDataSourceFactory getLineups() {
        // The query has no bind arguments. In SQLite, NULL uploadedAt values sort lowest, so with
        // DESC those series come last.
        return new SeriesDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * from series_table ORDER BY uploadedAt DESC", 0));
    }

    @Override
    public final Completable removeAll() {
        // Like insertAll, nothing is deleted until the Completable is subscribed.
        return Completable.fromCallable(new ClearCallable(this));
    }
}
