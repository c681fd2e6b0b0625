/*
 * Runs the delete-all statement held by a MatchDaoImpl as a Callable inside one transaction on
 * that object's database, and returns null on success.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllForumsTask implements Callable {
    public final MatchDaoImpl database;

    public DeleteAllForumsTask(MatchDaoImpl database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        MatchDaoImpl this_ = this.database;
        SharedSQLiteStatement deleteAllAdapter = this_.__deleteAllMatchesQuery;
        // The statement is shared with other users of the same MatchDaoImpl, which is why it is
        // released in finally after endTransaction, even if the delete throws.
        SupportSQLiteStatement acquiredStatement = deleteAllAdapter.acquire();
        RoomDatabase db = this_.__db;
        // Run the shared delete statement inside a transaction, then hand the statement back.
        db.beginTransaction();
        try {
            acquiredStatement.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // delete back; the count of deleted rows is discarded.
            db.setTransactionSuccessful();

            return null;
        } finally {
            db.endTransaction();
            deleteAllAdapter.release(acquiredStatement);
        }
    }
}
