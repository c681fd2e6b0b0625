/*
 * Shared Room statement that deletes the forum_table row whose id matches its one placeholder,
 * which callers bind at index 1 before executing.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteForumByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM forum_table where id = ?";
    }

    public DeleteForumByIdStatement(RoomDatabase database) {
        super(database);
    }
}
