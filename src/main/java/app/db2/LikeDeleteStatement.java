/*
 * Supplies a reusable delete statement for likes_table rows that match a content id and a content
 * type, which are bound as parameters 1 and 2.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LikeDeleteStatement extends SharedSQLiteStatement {
    public LikeDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM likes_table where content_id = ? and content_type = ?";
    }
}
