/*
 * Deletes one row as a Callable: it acquires the TicketDao's shared deleteStatement, binds the
 * stored id at index 1, and executes it inside a transaction on the TicketDao's database,
 * returning null on success.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteTicketByIdTask implements Callable {
    public final TicketDao database;
    public final long id;

    public DeleteTicketByIdTask(TicketDao ticketDao, long id) {
        this.database = ticketDao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        TicketDao this_ = this.database;
        SharedSQLiteStatement deleteStatement = this_.deleteStatement;
        SupportSQLiteStatement acquiredStatement = deleteStatement.acquire();
        // The id is bound after acquire and before the transaction opens, so the statement carries
        // its argument when executed.
        acquiredStatement.bindLong(1, this.id);
        RoomDatabase db = this_.database;
        // Run the shared delete statement inside a transaction, then hand the statement back.
        db.beginTransaction();
        try {
            acquiredStatement.executeUpdateDelete();
            // If the delete throws, this is skipped and endTransaction rolls back; the shared
            // statement is released in finally on both paths.
            db.setTransactionSuccessful();

            return null;
        } finally {
            db.endTransaction();
            deleteStatement.release(acquiredStatement);
        }
    }
}
