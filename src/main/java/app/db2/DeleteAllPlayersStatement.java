/*
 * Supplies Room with a reusable compiled statement that deletes every row of player_table;
 * PlayerDaoImpl keeps one instance of it.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPlayersStatement extends SharedSQLiteStatement {
    public DeleteAllPlayersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM player_table";
    }
}
