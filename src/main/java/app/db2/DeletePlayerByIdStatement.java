/*
 * Supplies Room with a reusable compiled statement that deletes the player_table row whose id
 * equals the one parameter bound at index 1.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePlayerByIdStatement extends SharedSQLiteStatement {
    public DeletePlayerByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM player_table where id = ?";
    }
}
