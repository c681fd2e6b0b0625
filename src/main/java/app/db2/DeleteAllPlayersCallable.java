/*
 * Runs the owning FeedDao's shared delete-all statement inside one database transaction, packaged
 * as a Callable whose call() returns null on success and rethrows any database failure.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllPlayersCallable implements Callable {
    /**
     * Supplies both the shared statement and the database whose transaction wraps it.
     */
    public final FeedDao owner;

    public DeleteAllPlayersCallable(FeedDao feedDao) {
        owner = feedDao;
    }

    /**
     * No argument is bound. setTransactionSuccessful() follows executeUpdateDelete() only on success, while endTransaction() and then release(acquire) always
     * run.
     */
    @Override
    public final Object call() throws Exception {
        FeedDao feedDao = owner;
        SharedSQLiteStatement sharedSqliteStatement = feedDao.__deleteAll;
        SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        RoomDatabase database = feedDao.__db;
        // The transaction opens only after acquire(), so if acquire() throws, nothing is left open
        // and the finally block never runs.
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
            sharedSqliteStatement.release(acquire);
        }
    }
}
