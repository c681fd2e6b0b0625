/*
 * Writes one LocalFeed through the FeedDao's replace-on-conflict adapter, in a transaction, when
 * called. The row commits only if the insert returns without throwing, and endTransaction runs on
 * every path.
 */
package app.db2;

import androidx.room.RoomDatabase;

import app.feed.model.LocalFeed;

import java.util.concurrent.Callable;

public final class InsertFeedCallable implements Callable<Void> {
    public final FeedDao holder;
    public final LocalFeed localfeed;

    public InsertFeedCallable(FeedDao holder, LocalFeed localfeed) {
        this.holder = holder;
        this.localfeed = localfeed;
    }

    @Override
    public Void call() throws Exception {
        final RoomDatabase database = holder.__db;
        database.beginTransaction();
        try {
            holder.__upsertionAdapterOfLocalFeed.insert(localfeed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
