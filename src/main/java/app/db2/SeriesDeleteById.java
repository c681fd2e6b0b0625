/*
 * Shared statement that deletes the series_table row whose id is bound to its single parameter; an
 * unknown id deletes nothing.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SeriesDeleteById extends SharedSQLiteStatement {
    public SeriesDeleteById(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM series_table where id = ?";
    }
}
