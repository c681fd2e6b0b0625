/*
 * Supplies the reusable SQL statement that removes every row from likes_table; LikeDeleteAllTask
 * acquires, executes and then releases it.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LikeDeleteAllStatement extends SharedSQLiteStatement {
    public LikeDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM likes_table";
    }
}
