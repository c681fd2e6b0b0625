/*
 * Supplies the SQL that deletes the feed_table rows whose id equals the one parameter bound at
 * index 1.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM feed_table where id = ?";
    }
}
