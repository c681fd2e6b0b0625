/*
 * Runs the statement in holder.deleteAllStatement inside a transaction when called. The
 * transaction is marked successful only after execution returns, so endTransaction commits then
 * and rolls back if execution threw.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCallable implements Callable<Void> {
    public final WomenMatchDaoImpl holder;

    public DeleteCallable(WomenMatchDaoImpl holder) {
        this.holder = holder;
    }

    @Override
    public Void call() throws Exception {
        final SupportSQLiteStatement stmt = holder.deleteAllStatement.acquire();
        final RoomDatabase database = holder.database;
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally, after endTransaction, so a failing delete still hands the
            // statement back.
            holder.deleteAllStatement.release(stmt);
        }
        return null;
    }
}
