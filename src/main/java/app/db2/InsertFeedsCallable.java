/*
 * Writes a list of LocalFeed through the FeedDao's replace-on-conflict adapter in one transaction
 * when called, so a failure on any element rolls back the whole batch. The list reference is kept
 * as given and read only when call runs.
 */
package app.db2;

import androidx.room.RoomDatabase;

import app.feed.model.LocalFeed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// para el insertAll, se ejecutan calldables
public final class InsertFeedsCallable implements Callable<Void> {
    public final FeedDao holder;
    public final List<LocalFeed> entities;

    public InsertFeedsCallable(FeedDao holder, ArrayList<LocalFeed> entities) {
        this.holder = holder;
        this.entities = entities;
    }

    @Override
    public Void call() throws Exception {
        final RoomDatabase database = holder.__db;
        database.beginTransaction();
        try {
            holder.__upsertionAdapterOfLocalFeed.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
