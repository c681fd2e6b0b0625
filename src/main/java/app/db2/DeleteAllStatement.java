/*
 * Supplies the SQL that removes every row of feed_table, through a statement shared via acquire
 * and release.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM feed_table";
    }
}
