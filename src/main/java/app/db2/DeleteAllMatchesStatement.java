/*
 * Supplies the unconditional DELETE for basketball_match_table as a reusable shared statement. It
 * has no placeholders, so callers execute it without binding any values.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllMatchesStatement extends SharedSQLiteStatement {
    public DeleteAllMatchesStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM basketball_match_table";
        return _query;
    }
}
