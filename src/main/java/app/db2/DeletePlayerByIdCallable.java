/*
 * Deletes by player id through the owning FeedDao's shared delete-by-id statement, binding the
 * stored id and executing it inside one transaction; call() returns null on success.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeletePlayerByIdCallable implements Callable {
    public final FeedDao owner;
    /**
     * Bound again on each call(), so one instance repeats the same delete every time it runs.
     */
    public final long playerId;

    public DeletePlayerByIdCallable(FeedDao feedDao, long id) {
        owner = feedDao;
        playerId = id;
    }

    /**
     * database.setTransactionSuccessful() is reached only when acquire.executeUpdateDelete() returns normally. database.endTransaction() and then
     * sharedSqliteStatement.release(acquire) run on every path, including a throw.
     */
    @Override
    public final Object call() throws Exception {
        FeedDao feedDao = owner;
        SharedSQLiteStatement sharedSqliteStatement = feedDao.__deleteById;
        SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // SQLite parameter indices are 1-based, so 1 is the statement's first placeholder; the
        // binding precedes beginTransaction(), so a bind failure leaves no transaction open.
        acquire.bindLong(1, playerId);
        RoomDatabase database = feedDao.__db;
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
