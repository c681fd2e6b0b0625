/*
 * Shared Room statement whose SQL deletes every row of forum_table; it takes no arguments and Room
 * reuses its compiled form.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllForumsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM forum_table";
    }

    public DeleteAllForumsStatement(RoomDatabase database) {
        super(database);
    }
}
