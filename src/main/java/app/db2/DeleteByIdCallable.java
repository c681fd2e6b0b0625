/*
 * Runs AppDatabase's deleteByIdStatement with the id fixed at construction bound to position 1,
 * inside one transaction, and returns null. Each instance always targets the same id. If the
 * update throws, the transaction is rolled back and the exception propagates.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final AppDatabase dao;
    public final long id;

    public DeleteByIdCallable(AppDatabase dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase dao = this.dao;
        SharedSQLiteStatement deleteStatement = dao.deleteByIdStatement;
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        // The id is rebound on every call before executing, so a statement reused from an earlier
        // acquire() runs with this instance's id rather than the last one bound.
        stmt.bindLong(1, this.id);
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Runs after endTransaction() whether or not executeUpdateDelete() threw, so release() always gets stmt.
            deleteStatement.release(stmt);
        }
        return null;
    }
}
